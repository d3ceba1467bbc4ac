/*
 * Shows a vertically swiped run of video pages, starting at the item chosen by the launching
 * intent. onCreate copies the intent's list and adds one VideoFragment per page, and the adapter
 * serves those fragments from mFragmentList by index. Back presses are handed to the visible page.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class Vdostatus_Open_Video_view extends AppCompatActivity {

    public static final String ATTR_ID = "id";

    VerticalViewPager pagerview;
    RelativeLayout swipe_up;
    CardView skip;
    ArrayList<VideoItem> list = new ArrayList<>();
    SharedPreferences sharedPreferences;
    private VideoPagerAdapter adapter;

    /**
     * Backs the adapter: index n is pager page n, in the order the add methods were called.
     */
    public final List<Fragment> mFragmentList = new ArrayList<>();
    public final List<String> mFragmentTitleList = new ArrayList<>();

    /**
     * Stores the item's id, title, thumbnail and video URL as fragment arguments, with first fixed
     * to true. It notifies the adapter at once because the page count changes.
     */
    public void addFirstVideo(VideoItem Item, Boolean first) {
        Log.e("Checking", "adda video ");
        Bundle bundle = new Bundle();
        bundle.putString("id", Item.getId());
        bundle.putString("name", Item.getTitle());
        bundle.putString("imgurl", Item.getThumbnail());
        bundle.putString("videourl", Item.getVideoUrl());
        bundle.putBoolean("first", true);


        VideoFragment fragment = new VideoFragment();

        fragment.setArguments(bundle);
        adapter.addFragment(fragment);
        adapter.notifyDataSetChanged();

    }

    /**
     * Like addFirstVideo, but with first set to false and no notify; the caller notifies once
     * after the batch.
     */
    public void addVideo(VideoItem Item, Boolean first) {
        Log.e("Checking", "adda video ");
        Bundle bundle = new Bundle();
        bundle.putString("id", Item.getId());
        bundle.putString("name", Item.getTitle());
        bundle.putString("imgurl", Item.getThumbnail());
        bundle.putString("videourl", Item.getVideoUrl());
        bundle.putBoolean("first", false);


        VideoFragment fragment = new VideoFragment();

        fragment.setArguments(bundle);

        adapter.addFragment(fragment);

    }

    @Override
    public void onBackPressed() {
        // This class adds only VideoFragment pages, so back presses go to the current page's
        // handleBackPress.
        if (adapter.getItem(pagerview.getCurrentItem()) instanceof VideoFragment) {
            ((VideoFragment)adapter.getItem(pagerview.getCurrentItem())).handleBackPress();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.status_open__video_view);

        pagerview = findViewById(R.id.pagerview);
        swipe_up = findViewById(R.id.swipe_up);
        skip = findViewById(R.id.skip);
        // The swipe-up hint is shown only on the first launch
        sharedPreferences = getSharedPreferences("Data",MODE_PRIVATE);
        // The flag is written false immediately, so the hint shows on one launch whether or not
        // skip is tapped.
        if(sharedPreferences.getBoolean("first",true)){
            swipe_up.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("first",false);
            editor.apply();
        }else {
            swipe_up.setVisibility(View.GONE);
        }
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe_up.setVisibility(View.GONE);
            }
        });

        // Callers must supply videolist, and position must index a non-null entry of it.
        final ArrayList<VideoItem> videoList = getIntent().getParcelableArrayListExtra("videolist");
        getIntent().getIntExtra("videopath", 0);
        final int position = getIntent().getIntExtra("position", 0);

        adapter = new VideoPagerAdapter(getSupportFragmentManager());
        pagerview.setAdapter(adapter);


        for (int i = 0; i < videoList.size(); i++) {
            list.add(videoList.get(i));
        }



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pagerview.setVisibility(View.VISIBLE);

            }
        }, 500);

        // Items before position get no page, so page 0 is the chosen video and swiping only
        // reaches later items.
        addFirstVideo(list.get(position), true);

        Log.e("Checking", list.size() + " total size ");
        // Stops at a trailing null, the grid's loading footer.
        for (int i = position + 1; i < list.size() && list.get(i) != null; i++) {
            Log.e("Checking", " position addd =  " + i);
            addVideo(list.get(i), true);
            if(i== list.size()){
                adapter.notifyDataSetChanged();
            }
        }



        // ViewPager needs notifyDataSetChanged whenever getCount changes, so this covers the pages
        // added in the loop.
        adapter.notifyDataSetChanged();
    }


    class VideoPagerAdapter extends FragmentStatePagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);

        }

        /**
         * Returns the stored instances rather than new fragments, so each page keeps the arguments
         * it was added with.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }
}
