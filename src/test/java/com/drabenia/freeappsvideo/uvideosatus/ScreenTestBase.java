/*
 * Base for the Robolectric screen tests, with calls needed in a fixed order. clearConfig runs
 * before each case and empties the static config list and the AdMob fetch flag. config() then
 * launches the first screen and waits until a config entry exists, and grid() starts the next
 * activity from the stored splash and waits for two full pages. click() drains earlier started
 * intents, clicks, idles, and requires that exactly one activity was started.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a phone would, against the stand-in server; the config can be changed per case. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    /**
     * Set by config(). grid() and the subclasses start the next screen from it, so it is null
     * until config() has run.
     */
    Activity splash;

    @Before
    public void clearConfig() {
        // The config list is static and the app adds to it at each start.
        Vdostatus_MyApplication.xnsvideo_data.clear();
        // Reset so that a case can tell whether this launch set it again; StartTest expects it to
        // be true after the launch.
        AdConfig.ADMOB_FETCH_IDS = false;
    }

    /** Starts the launcher screen and waits for the config; the test may change it before the grid opens. */
    ConfigItem config() throws Exception {
        splash = StartApp.launch();
        // The wait's result is asserted, so a config that never arrives fails here instead of at
        // get(0).
        assertTrue(StartApp.idleUntil(() -> !Vdostatus_MyApplication.xnsvideo_data.isEmpty()));
        return Vdostatus_MyApplication.xnsvideo_data.get(0);
    }

    /** Opens the status grid that the launcher starts, once its first two pages are in. */
    Vdostatus_StatusMainActivity grid() throws Exception {
        Vdostatus_StatusMainActivity grid = (Vdostatus_StatusMainActivity) StartApp.next(splash);
        // Twenty items is two pages of ten. The item count alone can reach 20 while slot 19 is
        // still null, so the last entry of the second page is checked too.
        assertTrue(StartApp.idleUntil(() -> items(grid) == 20 && grid.previewPath.get(19) != null));
        return grid;
    }

    static int items(Vdostatus_StatusMainActivity grid) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) grid.findViewById(R.id.recycler_view)).getAdapter();
        // A grid with no adapter yet counts as 0, so the wait in grid() simply keeps polling.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Clicks a view and returns the one activity that the click started, after any ad closed. */
    static Intent click(Activity activity, View view) {
        // Drops what the screen started before, such as the permission request.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        view.performClick();
        // An always-false condition idles for the fixed 200, which lets any interstitial close and
        // the resulting start happen.
        StartApp.idleUntil(() -> false, 200);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Fails if the click started more than one activity.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
        return started;
    }
}
