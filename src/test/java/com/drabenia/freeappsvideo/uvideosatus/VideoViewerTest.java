/*
 * Opens the video viewer by tapping a grid card, then checks its pages, playback, swipe hint, back
 * button and download. open() goes through ScreenTestBase.click, so the tap must start exactly one
 * activity, which StartApp.start then runs. openGrid clears downloadsavevdoflag on the fetched
 * config before the grid opens. Playback is read from ShadowVideoView states, and saved bytes are
 * compared with stubs/data/media, which StandInServer serves.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static com.drabenia.freeappsvideo.uvideosatus.StartApp.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class VideoViewerTest extends ScreenTestBase {

    /**
     * Set by openGrid or by the download case; open() reads it, so one of them must run first.
     */
    Vdostatus_StatusMainActivity grid;

    /** Taps the grid item at position, with the item-click interstitial off, and opens the viewer. */
    Vdostatus_Open_Video_view open(int position) throws Exception {
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        // Scrolls first because findViewHolderForAdapterPosition gives null for a position that is
        // not laid out.
        recycler.scrollToPosition(position);
        idleUntil(() -> false, 100);
        View card = recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clickcard);
        Vdostatus_Open_Video_view viewer = (Vdostatus_Open_Video_view) StartApp.start(click(grid, card));
        // A fixed idle so the viewer's first page is created and its video started before anything
        // is asserted.
        idleUntil(() -> false, 600);
        return viewer;
    }

    void openGrid() throws Exception {
        // Changed before grid(), because the grid only opens there.
        config().downloadsavevdoflag = false;
        grid = grid();
    }

    static VideoView video(Vdostatus_Open_Video_view viewer, int page) {
        // mFragmentList has one fragment per page. getView is null until a fragment's view exists,
        // so this is used only after open() has idled.
        return viewer.mFragmentList.get(page).getView().findViewById(R.id.video_view);
    }

    static int state(VideoView video) {
        // The state ShadowVideoView recorded from the last start, pause or stop call.
        return ((ShadowVideoView) shadowOf(video)).getCurrentVideoState();
    }

    @Test
    public void tappedItemIsFirstPageFollowedByTheNextOnes() throws Exception {
        openGrid();
        Vdostatus_Open_Video_view viewer = open(2);
        // Every status from the tapped one to the grid's last.
        assertEquals(grid.previewPath.size() - 2, viewer.mFragmentList.size());
        for (int page = 0; page < viewer.mFragmentList.size(); page++) {
            // Page p holds grid entry 2 + p, so page 0 is the tapped status.
            VideoItem item = grid.previewPath.get(2 + page);
            assertEquals(item.getTitle(), viewer.mFragmentList.get(page).getArguments().getString("name"));
            assertEquals(item.getVideoUrl(), viewer.mFragmentList.get(page).getArguments().getString("videourl"));
        }
        View page = viewer.mFragmentList.get(0).getView();
        assertEquals(grid.previewPath.get(2).getTitle(), ((TextView) page.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pagerview).getVisibility());
        // The first page plays at once; a page plays when it becomes current and pauses when left.
        assertEquals(grid.previewPath.get(2).getVideoUrl(), shadowOf(video(viewer, 0)).getVideoPath());
        assertEquals(ShadowVideoView.START, state(video(viewer, 0)));
        // A vertical drag upwards turns to the next page.
        View pager = viewer.pagerview;
        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f;
        float h = pager.getHeight();
        // Down at 80% of the height, ten moves each 6% higher ending at 20%, then up at 110 after
        // the down. VerticalViewPager swaps the axes, so the pager reads a quick leftward swipe
        // over 60% of its width and goes to the next page.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, h * (0.8f - 0.06f * i), 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        // The page settles as frames are drawn; the test draws none, so it runs the pager's scroll.
        idleUntil(() -> {
            pager.computeScroll();
            return state(video(viewer, 1)) == ShadowVideoView.START;
        });
        // Page 1 is current, page 0 was paused when left, and page 1 started.
        assertEquals(1, viewer.pagerview.getCurrentItem());
        assertEquals(ShadowVideoView.PAUSE, state(video(viewer, 0)));
        assertEquals(ShadowVideoView.START, state(video(viewer, 1)));
    }

    @Test
    public void swipeUpHintOnFirstLaunchOnlyAndSkipHidesIt() throws Exception {
        openGrid();
        Vdostatus_Open_Video_view viewer = open(0);
        View hint = viewer.findViewById(R.id.swipe_up);
        assertEquals(View.VISIBLE, hint.getVisibility());
        viewer.findViewById(R.id.skip).performClick();
        assertEquals(View.GONE, hint.getVisibility());
        // A second viewer opened in the same case keeps the hint gone.
        assertEquals(View.GONE, open(1).findViewById(R.id.swipe_up).getVisibility());
    }

    @Test
    public void backStopsPlaybackAndClosesViewer() throws Exception {
        openGrid();
        Vdostatus_Open_Video_view viewer = open(0);
        viewer.onBackPressed();
        // Back must stop page 0's video, not just pause it, and finish the viewer.
        assertEquals(ShadowVideoView.STOP, state(video(viewer, 0)));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void downloadSavesVideoThatDownloadsScreenLists() throws Exception {
        // config() returns index 0, so the next line changes the same item. Both flags are set
        // before grid() opens the grid.
        config().itemclickbtnflag = false;
        Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdoflag = false;
        grid = grid();
        Vdostatus_Open_Video_view viewer = open(3);
        VideoItem item = grid.previewPath.get(3);
        viewer.mFragmentList.get(0).getView().findViewById(R.id.btn_download).performClick();
        // Downloads/Video Status/<title>.mp4. Titles come from the status handler as "<catalog
        // title> #<id>".
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Video Status/" + item.getTitle() + ".mp4");
        // String.valueOf turns a missing toast into "null", so startsWith does not throw while no
        // toast has been shown yet.
        assertTrue(idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Saved")));
        // The URL's last path segment, for example clip.mp4 from .../media/clip.mp4.
        String media = item.getVideoUrl().substring(item.getVideoUrl().lastIndexOf('/') + 1);
        // The saved file must equal the served media byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/media", media)), Files.readAllBytes(saved.toPath()));

        // img_download on the grid opens the downloads screen, and click() requires that it is the
        // only activity started.
        Vdostatus_DownloadActivity downloads = (Vdostatus_DownloadActivity) StartApp.start(click(grid, grid.findViewById(R.id.img_download)));
        assertEquals(1, downloads.previewPath.size());
        // The one listed entry is the File just saved.
        assertEquals(saved, downloads.previewPath.get(0));
    }

    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        openGrid();
        Vdostatus_Open_Video_view viewer = open(0);
        Bundle args = viewer.mFragmentList.get(0).getArguments();
        // The same media folder of the stand-in, under a name that it does not serve.
        args.putString("videourl", args.getString("videourl").replaceAll("[^/]*$", "missing.mp4"));
        // The click comes after the arguments changed, so the case relies on the button reading
        // videourl when clicked. The media handler answers 404 for a name it has no file for.
        viewer.mFragmentList.get(0).getView().findViewById(R.id.btn_download).performClick();
        // Waits for the exact failure toast.
        assertTrue(idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast())));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Status");
        // Asserting an empty array, rather than null, requires that the folder exists and holds no
        // partial file.
        assertArrayEquals(new String[0], folder.list());
    }
}
