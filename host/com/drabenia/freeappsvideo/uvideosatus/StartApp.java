/*
 * Drives the app end to end from a plain main method. launch() calls StandInServer.start() and
 * opens the launcher activity, next() picks up the activity that a screen starts, and idleUntil
 * pumps the main looper between checks of a condition. The start test calls these in order. It
 * waits for the grid to hold 20 items and to settle, prints each screen through texts(), then
 * draws the decor view into a bitmap and writes it as a PNG. The screen tests also call start and
 * texts, so a change to either reaches them too.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start, the host's part (not a test): starts the stand-in server, then runs the app under
 * Robolectric as a phone would, from the manifest's launcher activity. It prints each screen it
 * reaches with the texts shown on it, and saves the status grid as target/status-grid.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * JUnitCore runs this class's test without a test launcher, and the exit code is 0 only when
     * every test passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        print(activity);
        // The splash screen starts the grid only after the Application's start-ad callback fires,
        // so this waits for that intent and then starts the grid.
        activity = next(activity);
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Both checks are needed, because the adapter is null until the grid sets it and the item
        // count rises as the list loads.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 20);
        // A condition that never holds makes this run the looper for the full 3000 ms and return
        // false, which gives a fixed settle time before printing and drawing.
        idleUntil(() -> false, 3000);
        print(activity);
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, so with the w360dp-h640dp-xhdpi qualifiers
        // (2x density) it is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the stream throws if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/status-grid.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/status-grid.png");
    }

    /** Starts the stand-in server and the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's MAIN/LAUNCHER activity, and start() needs
        // the returned intent to name an explicit component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Waits for the activity that {@code from} starts, and starts it as the system would. */
    public static Activity next(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each poll stores its result in
        // the one-slot array where the code after the lambda can still read it.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The result is null when nothing was started before idleUntil gave up after 15 seconds.
        return started[0] == null ? null : start(started[0]);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The class is loaded by the component's name, so an intent without an explicit component
        // cannot be started here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out and attached to its window.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, with its clock, until {@code done} holds or 15 seconds have passed. */
    public static boolean idleUntil(BooleanSupplier done) {
        return idleUntil(done, 15000);
    }

    static boolean idleUntil(BooleanSupplier done, long millis) {
        // The deadline uses wall time, which is separate from the looper's clock that idleFor
        // moves forward.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each round moves the paused main looper 50 ms forward and runs the work that falls
            // due, so postDelayed work fires; the 20 ms sleep gives other threads real time to
            // post results. Since every round sleeps at least 20 ms, a 15000 ms wait runs at most
            // about 750 rounds, or about 37.5 seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait and reports it as not done.
                return false;
            }
        }
        return true;
    }

    static void print(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + texts(activity.getWindow().getDecorView()));
    }

    /** The texts shown in a view and its visible children, a line each. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            // A Button is a TextView, so button labels such as an ad's call-to-action are listed
            // too; empty texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append("\n  ").append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }
}
