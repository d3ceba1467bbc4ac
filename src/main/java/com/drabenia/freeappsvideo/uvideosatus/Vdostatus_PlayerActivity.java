/*
 * Reads two intent extras: the title under Vdostatus_DownloadActivity.NAME and the file path under
 * "videourl". DownloadsTest shows that the title is the bare file name.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays a saved video, the local file that the "videourl" extra names, under its name. */
public class Vdostatus_PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity_player);
        ((TextView) findViewById(R.id.txt_name)).setText(getIntent().getStringExtra(Vdostatus_DownloadActivity.NAME));
        VideoView videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        // Anchoring the controller to the video view places its play and seek bar over the video.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(getIntent().getStringExtra("videourl"));
        // Playback starts as soon as the activity is created; DownloadsTest checks that the path
        // is set and the player's state is START.
        videoView.start();
    }
}
