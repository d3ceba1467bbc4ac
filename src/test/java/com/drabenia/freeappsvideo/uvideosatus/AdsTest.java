/*
 * Runs the grid and downloads screens once for each network name, with every ad placement switched
 * on. One test checks that interstitial taps still reach the video viewer or the player with the
 * right extras. Another checks that each network's native ad text appears in exactly one of three
 * containers. The last test covers the games button: it is hidden when switched off, and otherwise
 * it opens gamezop_url in a Chrome custom tab.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;

public class AdsTest extends ScreenTestBase {

    static final String[] NETWORKS = {"fb", "admob", "appnext"};
    static final int[] AD_VIEWS = {R.id.native_ad_container, R.id.my_template, R.id.banner1};

    /** Starts the app with every ad placement on and set to the network; returns the grid and the downloads screen. */
    Activity[] screens(String network) throws Exception {
        // The list is cleared so each network's run starts without the entries left by the run
        // before it.
        Vdostatus_MyApplication.xnsvideo_data.clear();
        ConfigItem config = config();
        // Every placement that the two screens use is switched on and pointed at the same network,
        // so any ad that shows must come from that network.
        config.itemclickbtnflag = config.downloadsavevdoflag = config.savevdoitemclickflag = true;
        config.mainsatusnativeadflag = config.downloadactnativeadflag = true;
        config.itemclickbtnmode = config.downloadsavevdomode = config.savevdoitemclickmode = network;
        config.mainsatusnativeadmode = config.downloadactnativeadmode = network;
        Vdostatus_StatusMainActivity grid = grid();
        Intent downloads = click(grid, grid.findViewById(R.id.img_download));
        // Passing the network as the message makes a failure name the network that broke.
        assertEquals(network, Vdostatus_DownloadActivity.class.getName(), downloads.getComponent().getClassName());
        return new Activity[]{grid, StartApp.start(downloads)};
    }

    static View item(Activity screen, int list) {
        // The item at position 0 must already be laid out, because
        // findViewHolderForAdapterPosition returns null for a view that is not bound.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void interstitialsOfEachNetworkOpenTheirScreenAfterTheAd() throws Exception {
        // The downloads screen needs one saved file so that it has an item 0 to tap. The file is
        // empty because only its path is checked.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Status/a.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        for (String network : NETWORKS) {
            Activity[] screens = screens(network);
            Intent viewer = click(screens[0], item(screens[0], R.id.recycler_view));
            assertEquals(network, Vdostatus_Open_Video_view.class.getName(), viewer.getComponent().getClassName());
            assertEquals(0, viewer.getIntExtra("position", -1));
            Intent player = click(screens[1], item(screens[1], R.id.recyclerview));
            assertEquals(network, Vdostatus_PlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(video.getAbsolutePath(), player.getStringExtra("videourl"));
        }
    }

    @Test
    public void nativeAdOfEachNetworkOnBothScreens() throws Exception {
        for (int n = 0; n < NETWORKS.length; n++) {
            Activity[] screens = screens(NETWORKS[n]);
            ConfigItem config = Vdostatus_MyApplication.xnsvideo_data.get(0);
            // Index 1 is "admob", whose native ad shows AdConfig.ADMOB_NATIVE_AD on both screens.
            // For the other two networks, the expected text is the fb placement id of the grid
            // (screen 0) and of the downloads screen (screen 1).
            String[] placements = n == 1 ? new String[]{AdConfig.ADMOB_NATIVE_AD, AdConfig.ADMOB_NATIVE_AD}
                    : new String[]{config.fb_mainsatusnativead, config.fb_downloadactnativead};
            for (int s = 0; s < 2; s++) {
                for (int v = 0; v < AD_VIEWS.length; v++) {
                    String texts = StartApp.texts(screens[s].findViewById(AD_VIEWS[v]));
                    // The placement text must appear only in the container at the network's own
                    // index. For example, with n = 2 ("appnext"), banner1 on the grid must contain
                    // fb_mainsatusnativead, and native_ad_container and my_template must not.
                    assertEquals(NETWORKS[n] + " " + s + " " + v + texts, v == n, texts.contains(placements[s]));
                }
            }
        }
    }

    @Test
    public void gamesButtonFollowsConfigAndOpensCustomTab() throws Exception {
        ConfigItem config = config();
        // With the games switch set to "off" and the item-click ad off, both screens hide the
        // button.
        config.check_gamezop_btn = "off";
        config.itemclickbtnflag = false;
        Vdostatus_StatusMainActivity grid = grid();
        Activity downloads = StartApp.start(click(grid, grid.findViewById(R.id.img_download)));
        assertEquals(View.GONE, grid.findViewById(R.id.gamesope).getVisibility());
        assertEquals(View.GONE, downloads.findViewById(R.id.gamesope).getVisibility());

        // screens() rebuilds the config, after which the button shows on both screens, and tapping
        // it must produce a VIEW intent for gamezop_url. The intent must also target Chrome and
        // carry a custom-tabs session extra.
        for (Activity screen : screens("fb")) {
            View games = screen.findViewById(R.id.gamesope);
            assertEquals(View.VISIBLE, games.getVisibility());
            Intent tab = click(screen, games);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(Vdostatus_MyApplication.xnsvideo_data.get(0).gamezop_url, tab.getDataString());
            assertEquals("com.android.chrome", tab.getPackage());
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        }
    }
}
