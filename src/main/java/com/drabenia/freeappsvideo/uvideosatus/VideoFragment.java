/*
 * Reads all of its data from the arguments bundle under the keys name, imgurl, videourl and first,
 * so the bundle must be set before the view is created. The thumbnail loads through Picasso, and
 * the video is only prepared. It starts at once only on the page marked first; after that, the
 * pager's setUserVisibleHint calls start and pause it. download() streams the video straight into
 * the folder that the downloads screen scans.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * One page of the video viewer: shows a status's name and thumbnail, plays its video while it is the
 * current page, and saves the video into the folder that the downloads screen lists.
 */
public class VideoFragment extends Fragment {

    /**
     * This stays null until onCreateView runs, and the pager can send visibility hints before
     * then, which is why setUserVisibleHint checks it.
     */
    VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        View view = inflater.inflate(R.layout.status_video_page, container, false);
        ((TextView) view.findViewById(R.id.txt_name)).setText(args.getString("name"));
        Picasso.with(getContext()).load(args.getString("imgurl")).fit().centerCrop().into((ImageView) view.findViewById(R.id.img_thumb));
        videoView = view.findViewById(R.id.video_view);
        videoView.setVideoPath(args.getString("videourl"));
        // Only the page that is shown when the pager opens starts here, because the pager sends no
        // visibility change for the page it opens on.
        if (args.getBoolean("first")) {
            videoView.start();
        }
        view.findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(args.getString("videourl"), args.getString("name"));
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager marks the page that becomes current visible and the page that is left hidden.
        if (videoView != null) {
            if (isVisibleToUser) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    /** Saves the video as <public Downloads>/<app_name>/<name>.mp4. */
    void download(String videoUrl, String name) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, so its result does not stop the
        // download.
        folder.mkdirs();
        // The name is used as given for the file name, so a status named "x" is saved as x.mp4.
        // FileAsyncHttpResponseHandler writes the response body into that file.
        new AsyncHttpClient().get(videoUrl, new FileAsyncHttpResponseHandler(new File(folder, name + ".mp4")) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                Toast.makeText(getContext(), "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Removing the partly written file keeps a broken video out of the downloads list.
                deleteTargetFile();
                Toast.makeText(getContext(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This expects onCreateView to have run, because it uses videoView directly. Stopping playback
     * before finishing the host activity releases the player.
     */
    public void handleBackPress() {
        videoView.stopPlayback();
        getActivity().finish();
    }
}
