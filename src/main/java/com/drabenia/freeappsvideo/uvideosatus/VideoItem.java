/*
 * Gson fills the four private fields by name from the server's JSON, and the getters only read
 * them. writeToParcel writes id, title, thumbnail and videoUrl, and CREATOR reads them back in
 * that same order. Adding or reordering a field therefore means changing both in step.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.os.Parcel;
import android.os.Parcelable;

/** One status of the grid; handed to the video viewer in a parcelable list. */
public class VideoItem implements Parcelable {
    private String id;
    private String title;
    private String thumbnail;
    private String videoUrl;

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            VideoItem item = new VideoItem();
            item.id = in.readString();
            item.title = in.readString();
            item.thumbnail = in.readString();
            item.videoUrl = in.readString();
            return item;
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(videoUrl);
    }
}
