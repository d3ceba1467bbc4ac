/*
 * Exercises the status grid after config() and grid(): paging, pull-to-refresh, loading more at
 * the end, the page limit, scroll-to-top, offline retry, the permission request and
 * avoidRepeatedPage. StandInServer's status handler gives page N the ids N*10 to N*10+9, so each
 * case reads the requested page number off the ids. grid.number supplies the number of the first
 * page and, at index 1, the number of the refreshed one.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static com.drabenia.freeappsvideo.uvideosatus.StartApp.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StatusGridTest extends ScreenTestBase {

    /**
     * Id of the first grid entry, which is ten times the page fetched; page 37, for example,
     * starts at "370".
     */
    static int firstId(Vdostatus_StatusMainActivity grid) {
        return Integer.parseInt(grid.previewPath.get(0).getId());
    }

    @Test
    public void firstPageThenSecondPageAppended() throws Exception {
        config();
        Vdostatus_StatusMainActivity grid = grid();
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        // The stand-in numbers a page's entries from page * 10.
        assertEquals(grid.number.get(0) * 10, firstId(grid));
        // Any page number is allowed for the second page: its first id is a multiple of ten and
        // its last is that plus 9, such as 420 to 429.
        int second = Integer.parseInt(grid.previewPath.get(10).getId());
        assertEquals(0, second % 10);
        assertEquals(String.valueOf(second + 9), grid.previewPath.get(19).getId());
        assertFalse(((SwipeRefreshLayout) grid.findViewById(R.id.swiperefresh)).isRefreshing());
        TextView title = recycler.getChildAt(0).findViewById(R.id.settext);
        assertEquals(grid.previewPath.get(0).getTitle(), title.getText().toString());
    }

    @Test
    public void pullToRefreshReplacesGrid() throws Exception {
        config();
        Vdostatus_StatusMainActivity grid = grid();
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> before = recycler.getAdapter();
        SwipeRefreshLayout swipe = grid.findViewById(R.id.swiperefresh);
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh, which is
        // what a pull triggers; the case depends on that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A different adapter shows the grid was rebuilt rather than changed. Twenty items and no
        // null entry mean both refreshed pages arrived.
        assertTrue(idleUntil(() -> recycler.getAdapter() != before && items(grid) == 20 && !grid.previewPath.contains(null)));
        // Index 1 of number is the page used for the refresh, so its ids start at ten times it.
        assertEquals(grid.number.get(1) * 10, firstId(grid));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void scrollingToEndAppendsPageBehindFooterUntilCounterPasses15() throws Exception {
        config();
        Vdostatus_StatusMainActivity grid = grid();
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        final List<String> changes = new ArrayList<>();
        recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add("+" + start + " " + grid.previewPath.get(start));
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("-" + start);
            }
        });
        recycler.scrollBy(0, 100000);
        // Thirty is three pages of ten, with no null footer left in the list.
        assertTrue(idleUntil(() -> items(grid) == 30 && !grid.previewPath.contains(null)));
        // The page comes in behind a loading footer, which is removed first.
        assertEquals(Arrays.asList("+20 null", "-20"), changes);
        // Three after the two first pages and this appended one.
        assertEquals(3, grid.pagecounter);
        // Setting it to 16 puts it past 15. The next scroll to the end must then add no page and
        // leave isLoading false.
        grid.pagecounter = 16;
        // Moving back a little first makes the following large scroll reach the end again.
        recycler.scrollBy(0, -100);
        recycler.scrollBy(0, 100000);
        // A fixed idle, since the expected outcome is that nothing is loaded.
        idleUntil(() -> false, 500);
        assertEquals(30, items(grid));
        assertFalse(grid.isLoading);
    }

    @Test
    public void btnfloatScrollsBackToTop() throws Exception {
        config();
        Vdostatus_StatusMainActivity grid = grid();
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        GridLayoutManager layout = (GridLayoutManager) recycler.getLayoutManager();
        recycler.scrollBy(0, 600);
        idleUntil(() -> false, 100);
        // Confirms the scroll really moved, so that the button's return to 0 below means
        // something.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        grid.findViewById(R.id.btnfloat).performClick();
        idleUntil(() -> false, 100);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void offlineShowsNoInternetAndRetryLoads() throws Exception {
        config();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The active network is kept for later restoring. With none, the grid sees no connection,
        // as the toast and dialog below show.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Started directly rather than through grid(), which would wait for items that never come
        // while offline.
        Vdostatus_StatusMainActivity grid = (Vdostatus_StatusMainActivity) StartApp.next(splash);
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = grid.alert;
        assertTrue(dialog.isShowing());
        assertEquals("Please check your connection and try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No page was loaded, so there is either no adapter or an empty one.
        assertEquals(0, items(grid));
        // Before any page is in, the scroll-to-top button does nothing.
        grid.findViewById(R.id.btnfloat).performClick();
        // Back online before Retry is pressed, so the retried load reaches the server and fills
        // two pages.
        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> items(grid) == 20 && !grid.previewPath.contains(null)));
    }

    @Test
    public void storagePermissionsRequestedAtStart() throws Exception {
        config();
        Vdostatus_StatusMainActivity grid = (Vdostatus_StatusMainActivity) StartApp.next(splash);
        ShadowActivity.PermissionsRequest request = shadowOf(grid).getLastRequestedPermission();
        // The grid's request code, checked together with both storage permissions in this exact
        // order.
        assertEquals(999, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }

    @Test
    public void avoidRepeatedPageRedrawsOnlyTheFirstPage() throws Exception {
        config();
        Vdostatus_StatusMainActivity grid = grid();
        int first = grid.number.get(0);
        // A page number that differs from the first: 51 if the first was 50, otherwise 50.
        int other = first == 50 ? 51 : 50;
        // A number other than the first page's is returned unchanged.
        assertEquals(other, grid.avoidRepeatedPage(other));
        // The first page's own number comes back as some value in 11 to 125 inclusive; only that
        // range is checked.
        int redrawn = grid.avoidRepeatedPage(first);
        assertTrue(redrawn >= 11 && redrawn <= 125);
    }
}
