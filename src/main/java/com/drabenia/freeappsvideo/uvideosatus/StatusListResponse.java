/*
 * Gson fills statusList by field name from the server's JSON, and the list stays null when that
 * key is missing.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import java.util.ArrayList;

/** The status server's answer for one page, as Gson reads it. */
public class StatusListResponse {
    private ArrayList<VideoItem> statusList;

    public ArrayList<VideoItem> getStatusList() {
        return statusList;
    }
}
