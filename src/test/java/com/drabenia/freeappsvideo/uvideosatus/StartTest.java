/*
 * Checks the launcher against stubs/data/appconfig.json. With this app's package known, the
 * fetched ConfigItem matches that file's entry, the AdMob flag is set and the grid follows while
 * the launcher finishes. With a data folder that has no entries, the config list stays empty and
 * the launcher neither starts anything nor finishes.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class StartTest extends ScreenTestBase {

    @Test
    public void launcherFetchesConfigThenOpensGrid() throws Exception {
        JsonObject expected;
        try (FileReader reader = new FileReader("stubs/data/appconfig.json")) {
            // The entry under this package name, the same key that StandInServer's config handler
            // looks up from the posted packagename.
            expected = new Gson().fromJson(reader, JsonObject.class).getAsJsonObject("com.drabenia.freeappsvideo.uvideosatus");
        }
        ConfigItem config = config();
        assertEquals(expected.get("itemclickbtnmode").getAsString(), config.itemclickbtnmode);
        assertEquals(expected.get("downloadsavevdoflag").getAsBoolean(), config.downloadsavevdoflag);
        assertEquals(expected.get("fb_mainsatusnativead").getAsString(), config.fb_mainsatusnativead);
        assertEquals(expected.get("gamezop_url").getAsString(), config.gamezop_url);
        assertEquals(expected.get("admob_nativeid").getAsString(), AdConfig.ADMOB_NATIVE_AD);
        // clearConfig set it false, so true here shows that this launch set it.
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
        assertTrue(StartApp.next(splash) instanceof Vdostatus_StatusMainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownPackageStaysOnLauncher() throws Exception {
        // An appconfig.json of {} makes the config handler answer success 0 with no data, whatever
        // package is posted.
        Path data = Files.createTempDirectory("standin");
        Files.write(data.resolve("appconfig.json"), "{}".getBytes());
        System.setProperty("standin.data", data.toString());
        try {
            splash = StartApp.launch();
            // There is no condition to wait for, so it idles a fixed 1500 while the property still
            // points the server at the temporary folder.
            StartApp.idleUntil(() -> false, 1500);
        } finally {
            // Cleared in finally so that later cases read stubs/data again even if the launch
            // throws.
            System.clearProperty("standin.data");
        }
        assertTrue(Vdostatus_MyApplication.xnsvideo_data.isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
