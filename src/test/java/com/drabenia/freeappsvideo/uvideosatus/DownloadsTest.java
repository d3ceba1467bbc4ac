/*
 * Checks the downloads screen against real files. downloads() creates empty files under the app's
 * public Downloads folder and opens the screen from the grid's download icon, with the item-click
 * ads off. The tests cover which files are listed and in what order, the empty view, the path a
 * tap sends to the player, and the back button.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class DownloadsTest extends ScreenTestBase {

    /**
     * Set by downloads() to the folder that the screen scans. The listing test passes it to
     * findVideos.
     */
    File folder;

    /** Puts the given files into <public Downloads>/<app_name>/, then opens the downloads screen from the grid. */
    Vdostatus_DownloadActivity downloads(String... files) throws Exception {
        ConfigItem config = config();
        // Both item-click ads are off so that taps open their screens directly, without an ad in
        // between.
        config.itemclickbtnflag = false;
        config.savevdoitemclickflag = false;
        Vdostatus_StatusMainActivity grid = grid();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), grid.getString(R.string.app_name));
        for (String name : files) {
            File file = new File(folder, name);
            file.getParentFile().mkdirs();
            // createNewFile returns false for a file that already exists, so a file left over from
            // an earlier run makes this assertion fail.
            assertTrue(file.createNewFile());
        }
        Intent intent = click(grid, grid.findViewById(R.id.img_download));
        assertEquals(Vdostatus_DownloadActivity.class.getName(), intent.getComponent().getClassName());
        return (Vdostatus_DownloadActivity) StartApp.start(intent);
    }

    @Test
    public void listsSavedVideosNestedTooInReverseOrder() throws Exception {
        // Of the five files, notes.txt is not a video and c.MP4 is also left out, which shows that
        // the extension match is case-sensitive. old/d.mp4 is listed, which shows that the scan
        // goes into subfolders.
        Vdostatus_DownloadActivity downloads = downloads("a.mp4", "b.mkv", "notes.txt", "c.MP4", "old/d.mp4");
        List<String> names = new ArrayList<>();
        for (File file : downloads.previewPath) {
            names.add(file.getName());
        }
        assertEquals(new HashSet<>(Arrays.asList("a.mp4", "b.mkv", "d.mp4")), new HashSet<>(names));
        // findVideos returns files in scan order, and the screen shows that list reversed.
        List<File> scanned = downloads.findVideos(folder);
        Collections.reverse(scanned);
        assertEquals(scanned, downloads.previewPath);
        assertEquals(View.GONE, downloads.findViewById(R.id.empty_vieew).getVisibility());
        RecyclerView recycler = downloads.findViewById(R.id.recyclerview);
        TextView first = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.settext);
        // The label of item 0 is the bare file name of previewPath's first entry.
        assertEquals(names.get(0), first.getText().toString());
    }

    @Test
    public void emptyViewWithoutVideos() throws Exception {
        Vdostatus_DownloadActivity downloads = downloads("notes.txt");
        assertEquals(0, downloads.previewPath.size());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.empty_vieew).getVisibility());
    }

    @Test
    public void tappingItemPlaysItInPlayer() throws Exception {
        Vdostatus_DownloadActivity downloads = downloads("a.mp4");
        RecyclerView recycler = downloads.findViewById(R.id.recyclerview);
        // The tap goes to the item's clickcard child, not to the item view itself.
        Intent intent = click(downloads, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clickcard));
        File file = downloads.previewPath.get(0);
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("videourl"));
        Vdostatus_PlayerActivity player = (Vdostatus_PlayerActivity) StartApp.start(intent);
        assertEquals("a.mp4", ((TextView) player.findViewById(R.id.txt_name)).getText().toString());
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(file.getAbsolutePath(), shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, ((ShadowVideoView) shadowOf(video)).getCurrentVideoState());
    }

    @Test
    public void backButtonClosesScreen() throws Exception {
        // Even with no files, the back button finishes the screen.
        Vdostatus_DownloadActivity downloads = downloads();
        downloads.findViewById(R.id.img_back).performClick();
        assertTrue(downloads.isFinishing());
    }
}
