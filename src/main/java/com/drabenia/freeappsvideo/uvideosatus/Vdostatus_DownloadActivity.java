/*
 * Lists the .mp4 and .mkv files under the app's folder in the public Downloads directory as a
 * two-column grid, and opens a tapped one in Vdostatus_PlayerActivity, showing native and
 * interstitial ads from whichever network the config in Vdostatus_MyApplication.xnsvideo_data
 * selects. onCreate checks connectivity, sets up the chosen native ad and interstitial, then scans
 * the folder and hands the reversed list to VideoAdapter, whose constructor stores it in the
 * shared previewPath field. A tap records the row in clickedPosition. If an interstitial is ready
 * it is shown, and its close callback later copies that index to mposition and launches the
 * player; otherwise the player starts at once.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Vdostatus_DownloadActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the chosen file's name is passed to the player, next to the
     * path under "videourl".
     */
    public static final String NAME = "name";
    /**
     * Set by the VideoAdapter constructor to the same list object as myvideos, so adapter rows,
     * click handlers and ad close callbacks all index one list.
     */
    ArrayList<File> previewPath;
    ArrayList<File> myvideos = new ArrayList<File>();
    boolean temp = false;
    ImageView back;
    private InterstitialAd fbinterstitialAd;
    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    LinearLayout empty_vieew;
    RecyclerView recyclerview;
    Vdostatus_TemplateView template;
    /**
     * Stays null unless the AdMob interstitial mode is set up in onCreate; the click handler tests
     * for null before using it.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Row index of the last tap, written before any interstitial is shown so that the ad's close
     * callback still knows which video to open.
     */
    int clickedPosition;
    /**
     * Copied from clickedPosition right before a player launch; every launch path reads the file
     * from previewPath at this index.
     */
    public int mposition;
    Interstitial interstitial_Ad;
    BannerView bannerView1;
    LinearLayout gamesope;
    public TextView txtFreeApp = null;


    /**
     * Inflates the Facebook native ad layout into native_ad_container and fills it from the loaded
     * ad; called only from the load callback in loadFbNativeAd.
     */
    private void populateFbNativeAd(final NativeAd nativeAd) {
        // Clears any earlier view registration so the ad can be registered again with the new
        // layout below.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Vdostatus_DownloadActivity.this);
        // Inflated with attachToRoot false and then added by hand, so adView holds the inflated
        // root rather than the container.
        adView = (LinearLayout) inflater.inflate(R.layout.status__unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        // This is the same container looked up again; the AdChoices view goes in at index 0, so it
        // sits before the inflated ad layout.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        // These activity-level lookups find the ad's child views only because adView has already
        // been added to the window's hierarchy above.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button react to taps; the body, icon and media do
        // not trigger the ad click.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    private void loadFbNativeAd() {
        // The placement ID comes from the first entry of the remote config list, so that list must
        // be filled before this activity is created.
        nativeAd = new NativeAd(Vdostatus_DownloadActivity.this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_downloadactnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current request
                if (nativeAd == null || nativeAd != ad)
                    return;
                populateFbNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous; the ad is drawn only once onAdLoaded runs with this same
        // instance.
        nativeAd.loadAd();
    }

    /**
     * Builds a request and loads the next AdMob interstitial; called once at setup and again after
     * each close so the next tap can show an ad.
     */
    private void requestAdMobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Walks a directory tree depth first and returns every file whose name ends in ".mp4" or
     * ".mkv", with each subfolder's matches inserted where the subfolder appears in the listing.
     * Besides returning the list, it sets the empty view's visibility, so empty_vieew must already
     * be bound when it runs.
     */
    @SuppressLint("WrongConstant")
    public ArrayList<File> findVideos(File file) {
        ArrayList<File> arrayList = new ArrayList<>();
        File[] files = file.listFiles();
        // listFiles returns null when the path is missing, unreadable or not a directory, which
        // here yields an empty list rather than an exception.
        if (files != null) {
            for (File file2 : files) {
                if (file2.isDirectory()) {
                    arrayList.addAll(findVideos(file2));
                } else if (file2.getName().endsWith(".mp4") || file2.getName().endsWith(".mkv")) {
                    arrayList.add(file2);
                }
            }
        }
        // Recursive calls also set this view, but the outermost call finishes last, so the final
        // visibility follows the total count: a folder holding only a subfolder with two videos
        // ends up GONE.
        if (arrayList.size() == 0) {
            empty_vieew.setVisibility(ViewGroup.VISIBLE);
        } else {
            empty_vieew.setVisibility(ViewGroup.GONE);
        }
        return arrayList;
    }


    /**
     * Builds the screen in a fixed order: layout, ad setup, view lookups, folder scan, then the
     * adapter and the grid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity_download);
        // Appnext is initialised before any Appnext banner or interstitial below is created.
        Appnext.init(this);
        // template and gamesope are bound before the ad setup because the AdMob native callback
        // and the visibility switch below use them.
        template = findViewById(R.id.my_template);
        gamesope = findViewById(R.id.gamesope);

        // Without a connection no ads are set up at all, so every interstitial field stays null
        // and taps open the player directly.
        if (isNetworkAvailable()) {
            if (AdConfig.isActive_adMob) {
                // The native ad slot is filled by one network chosen by downloadactnativeadmode;
                // "appnext" uses a banner view in place of a native ad.
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadactnativeadflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadactnativeadmode.equals("fb")) {
                        loadFbNativeAd();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadactnativeadmode.equals("admob")) {
                        loadAdMobNativeAd();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadactnativeadmode.equals("appnext")) {
                        loadAppnextBanner();
                    }
                }

                // The interstitial network is chosen by savevdoitemclickmode; the click handler in
                // the adapter checks the same flag and mode to decide which ad object to show.
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickmode.equals("fb")) {
                        setupFbInterstitial();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickmode.equals("admob")) {
                        setupAdMobInterstitial();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickmode.equals("appnext")) {
                        setupAppnextInterstitial();
                    }
                }

                // Only the exact strings "on" and "off" change the view; any other value leaves
                // gamesope as the layout defines it.
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("on")) {
                    gamesope.setVisibility(View.VISIBLE);
                } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("off")) {
                    gamesope.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // The listener is attached whether or not the view was made visible above.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Bundle b = new Bundle();
                // Putting the SESSION extra, even with a null binder, is what marks the VIEW
                // intent as a Custom Tabs request to the browser.
                b.putBinder("android.support.customtabs.extra.SESSION", null);
                i.putExtras(b);
                i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(Vdostatus_DownloadActivity.this, R.color.colorPrimary));
                i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder(i, null);
                // The intent is pinned to the Chrome package, and the config's gamezop_url becomes
                // its data.
                builder.intent.setPackage("com.android.chrome");
                builder.intent.setData(Uri.parse(Vdostatus_MyApplication.xnsvideo_data.get(0).gamezop_url));
                CustomTabsHelper.openCustomTab(Vdostatus_DownloadActivity.this, builder.intent, builder.options);
            }
        });
        recyclerview = findViewById(R.id.recyclerview);
        back = findViewById(R.id.img_back);
        // Must be bound before loadVideos, since findVideos sets this view's visibility and would
        // otherwise dereference null.
        empty_vieew = findViewById(R.id.empty_vieew);

        // Runs the scan on the main thread as part of onCreate, so a large folder delays the first
        // frame.
        loadVideos();

        // Reverses the list in place before the adapter sees it; the scan order comes from
        // listFiles and is then inverted.
        Collections.reverse(this.myvideos);
        // The constructor stores myvideos into previewPath, after which both fields refer to the
        // same list.
        final VideoAdapter folderAdapter = new VideoAdapter(myvideos);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(folderAdapter);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Shows an Appnext banner in the banner1 view; any exception while setting it up is caught and
     * the banner is left as is.
     */
    public void loadAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            // The placement ID is read from the fb_downloadactnativead config field, the same one
            // the Facebook native ad uses.
            bannerView1.setPlacementId(Vdostatus_MyApplication.xnsvideo_data.get(0).fb_downloadactnativead);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; any exception is logged and gives false.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {

            ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if ((networkInfo != null) && networkInfo.isAvailable() && networkInfo.isConnected()) {
                available = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return available;

    }

    /**
     * Creates and starts loading the Facebook interstitial shown on a video tap; dismissing it is
     * what opens the tapped video.
     */
    public void setupFbInterstitial() {

        // The placement ID comes from fb_savevdoitemclickinter in the first config entry.
        fbinterstitialAd = new InterstitialAd(Vdostatus_DownloadActivity.this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_savevdoitemclickinter);
        // Load a new interstitial.
        try {
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Either value of check_localad leads to the same launch: the tapped index is
                    // copied to mposition and its file's path and name go to the player.
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_localad) {
                        mposition = clickedPosition;
                        Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                        intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                        intent.putExtra(NAME, previewPath.get(mposition).getName());
                        startActivity(intent);
                    } else {
                        mposition = clickedPosition;
                        Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                        intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                        intent.putExtra(NAME, previewPath.get(mposition).getName());
                        startActivity(intent);

                    }
                    // A fresh ad is requested after each dismissal so a later tap can show one
                    // again.
                    fbinterstitialAd.loadAd();

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            // Loading is asynchronous; until it completes isAdLoaded is false and taps open the
            // player without an ad.
            fbinterstitialAd.loadAd();

        } catch (Exception e) {
        }
    }

    /**
     * Resolves Downloads/<app_name>/ in public external storage, creates it if absent and fills
     * myvideos from it.
     */
    public void loadVideos() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator;
        File saveFolder = new File(path);
        if (!saveFolder.exists()) {
            // mkdir creates only the last folder and returns false on failure; the result is
            // ignored, and a missing folder then scans as empty.
            saveFolder.mkdir();
        }
        myvideos = findVideos(saveFolder);
    }

    /**
     * Grid adapter over previewPath: each row shows a file's name and video thumbnail, and a tap
     * either shows the configured interstitial or opens the player.
     */
    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;

        /**
         * Writes into the activity's previewPath rather than a field of its own, which is how ad
         * callbacks defined outside the adapter find the same files.
         */
        public VideoAdapter(ArrayList<File> arrayList) {
            previewPath = arrayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.status_raw_display_download, parent, false));
            } else {
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.status_item_loading, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry would show a loading row, but findVideos adds only real files, so every
            // row built from the scan is a video item.
            return previewPath.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
        }

        private void bindVideoItem(final VideoViewHolder viewHolder, final int position) {
            viewHolder.settext.setText(previewPath.get(position).getName());
            // The thumbnail is decoded on the main thread at each bind. A
            // null result clears the image.
            viewHolder.setimg.setImageBitmap(ThumbnailUtils.createVideoThumbnail(previewPath.get(position).getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND));
            viewHolder.clickcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                // Saved first so the ad close callbacks, which run after this method returns, can
                // open the right file; for example tapping the fourth tile stores 3, and on close
                // previewPath.get(3) is played.
                clickedPosition = position;


                // Mirrors the setup in onCreate: the same flag and mode decide which interstitial
                // was created and therefore which one is checked here.
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // When the ad is shown the player is not started here; onAdClosed in
                            // setupAdMobInterstitial starts it.
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                mposition = clickedPosition;


                                Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                                intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                                intent.putExtra(NAME, previewPath.get(mposition).getName());
                                startActivity(intent);
                            }

                        } else {
                            mposition = clickedPosition;


                            Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                            intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                            intent.putExtra(NAME, previewPath.get(mposition).getName());
                            startActivity(intent);
                        }
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickmode.equals("fb")) {
                        // A loaded Facebook ad is shown and the video opens from
                        // onInterstitialDismissed; a missing or still loading ad opens it right
                        // away.
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            mposition = clickedPosition;


                            Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                            intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                            intent.putExtra(NAME, previewPath.get(mposition).getName());
                            startActivity(intent);
                        }
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).savevdoitemclickmode.equals("appnext")) {
                        // As with the other networks, a shown Appnext ad defers the launch to its
                        // OnAdClosed callback.
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            mposition = clickedPosition;


                            Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                            intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                            intent.putExtra(NAME, previewPath.get(mposition).getName());
                            startActivity(intent);
                        }
                    }
                } else {
                    // With interstitials turned off in the config, every tap opens the player
                    // directly.
                    mposition = clickedPosition;
                    Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                    intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                    intent.putExtra(NAME, previewPath.get(mposition).getName());
                    startActivity(intent);
                }



                }
            });
        }

        private void bindLoadingItem(final LoadingViewHolder viewHolder, final int position) {

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VideoViewHolder) {
                bindVideoItem((VideoViewHolder) holder, position);
            } else if (holder instanceof LoadingViewHolder) {
                bindLoadingItem((LoadingViewHolder) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return previewPath == null ? 0 : previewPath.size();
        }

        @Override
        public long getItemId(int position) {
            // The superclass returns RecyclerView.NO_ID, since this adapter does not declare
            // stable IDs.
            return super.getItemId(position);
        }

        private class VideoViewHolder extends RecyclerView.ViewHolder {
            ImageView setimg;
            TextView settext;
            CardView clickcard;

            public VideoViewHolder(View itemView) {
                super(itemView);
                setimg = itemView.findViewById(R.id.setimg);
                settext = itemView.findViewById(R.id.settext);
                clickcard = itemView.findViewById(R.id.clickcard);
            }
        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            public LoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressBar);
            }
        }
    }

    /**
     * Creates the AdMob interstitial object and, when IDs are fetched, gives it the unit ID, a
     * close listener and a first load request; exceptions are swallowed.
     */
    public void setupAdMobInterstitial() {

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(Vdostatus_DownloadActivity.this);

        if (AdConfig.isActive_adMob) {
            try {
                // Without ADMOB_FETCH_IDS no unit ID or request is set, so the ad never loads and
                // the click handler falls back to opening the player.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);

                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Both branches copy the tapped index to mposition and pass that
                            // file's path and name to the player.
                            if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_localad) {
                                mposition = clickedPosition;
                                Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                                intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                                intent.putExtra(NAME, previewPath.get(mposition).getName());
                                startActivity(intent);

                            } else {
                                mposition = clickedPosition;
                                Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                                intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                                intent.putExtra(NAME, previewPath.get(mposition).getName());
                                startActivity(intent);


                            }

                            // Requests the next ad after closing so the following tap can show
                            // one.
                            requestAdMobInterstitial();
                        }
                    });
                    requestAdMobInterstitial();
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Creates and loads the Appnext interstitial; its close callback opens the video saved in
     * clickedPosition.
     */
    public void setupAppnextInterstitial() {
        // The placement ID is read from fb_savevdoitemclickinter, the same config field the
        // Facebook interstitial uses.
        interstitial_Ad = new Interstitial(Vdostatus_DownloadActivity.this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_savevdoitemclickinter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {

                // Runs for any close of the ad, so the video always follows the ad.
                mposition = clickedPosition;
                Intent intent = new Intent(Vdostatus_DownloadActivity.this, Vdostatus_PlayerActivity.class);
                intent.putExtra("videourl", previewPath.get(mposition).getAbsolutePath());
                intent.putExtra(NAME, previewPath.get(mposition).getName());
                startActivity(intent);


            }
        });

        // Load and show errors are ignored; a tap with no loaded ad takes the direct path in the
        // click handler.
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {

            }
        });


    }

    /**
     * Initialises the Mobile Ads SDK and requests one AdMob unified native ad, shown in the
     * template view when it arrives.
     */
    public void loadAdMobNativeAd() {
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdLoader adLoader = new AdLoader.Builder(Vdostatus_DownloadActivity.this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        template.setVisibility(View.VISIBLE);
                        // The template gets a default style from an empty builder before the ad is
                        // set on it, then setNativeAd hands the loaded ad to the view.
                        Vdostatus_TemplateStyle styles = new Vdostatus_TemplateStyle.Builder().build();
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
