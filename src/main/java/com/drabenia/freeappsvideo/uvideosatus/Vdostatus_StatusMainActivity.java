/*
 * Shows a two-column, endlessly scrolling grid of video statuses fetched from a remote endpoint,
 * with ads from Facebook Audience Network, AdMob or Appnext placed around it as chosen by the
 * first entry of Vdostatus_MyApplication.xnsvideo_data. onCreate picks the ad providers, asks for
 * storage permission and calls initViews, which wires the grid, the swipe refresh and the buttons
 * and then calls loadStatuses. A refresh response builds a new PreviewAdapter over previewPath and
 * chains loadMoreStatuses; StatusResponseHandler appends each later page, while isLoading and
 * pagecounter gate further requests from the scroll listener. Tapping a tile or the download
 * button may show an interstitial first, whose close callback then opens the next screen;
 * otherwise that screen opens at once.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.drabenia.freeappsvideo.uvideosatus.crypto.CryptoUtil;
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
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Vdostatus_StatusMainActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_PERMISSION = 999;
    RecyclerView recyclerView;
    ImageView gamesope;
    GridLayoutManager gridLayoutManager;
    Vdostatus_TemplateView template;
    /**
     * Guard for the scroll listener: true from the moment a page load is started until
     * StatusResponseHandler has appended that page, so fast scrolling cannot queue a second load.
     */
    boolean isLoading = false;
    boolean isdown = false;
    int last = -1;
    private LinearLayout adView;
    /**
     * Pages requested by loadStatuses, appended on each refresh; avoidRepeatedPage only ever
     * compares against the entry at index 0.
     */
    List<Integer> number = new ArrayList<>();
    /**
     * Count of successful page responses since the last swipe refresh, refresh response included;
     * the scroll listener stops loading once it passes 15.
     */
    int pagecounter = 0;
    public int mposition;
    /**
     * Adapter position of the last tapped tile, kept in a field because the video interstitial's
     * close callback runs later and must still know which item to open.
     */
    int clickedPosition;
    public ImageView imgFreeApp = null;
    public TextView txtFreeApp = null;
    StatusListResponse statuslistresponse;
    PreviewAdapter gridAdapter;
    SwipeRefreshLayout swiperefresh;
    /**
     * After a refresh this is the very list object the adapter holds, so items appended through
     * the adapter also appear here and are what the video screen receives.
     */
    ArrayList<VideoItem> previewPath = new ArrayList<>();
    public int visibleItem, totalCount, pastVisibles;
    LinearLayout img_download;
    public com.google.android.gms.ads.InterstitialAd mVideoInterstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private int previousTotal = 0;
    private LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    AlertDialog alert;
    private InterstitialAd fbinterstitialAd;
    private InterstitialAd fbVideoInterstitialAd;
    private CardView top_ad;
    /**
     * Most recently created HTTP client; each new request first cancels the requests of the
     * previous one for this context, so at most one status request is in flight.
     */
    AsyncHttpClient asyncHttpClient;
    Interstitial interstitial_Ad;
    Interstitial videoInterstitial_Ad;
    BannerView bannerView1;



    /**
     * Creates the native ad with the placement id from the config and loads it asynchronously; the
     * views are filled only in onAdLoaded.
     */
    private void loadFbNativeAd() {
        //This is  your_placement_ID
        nativeAd = new NativeAd(Vdostatus_StatusMainActivity.this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_mainsatusnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for an ad object that is no longer the current one, for
                // example after nativeAd was replaced by a newer load.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateFbNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Each call builds a fresh request; it runs once at setup and again after every close, so a
     * loaded ad is ready for the next tap on the download button.
     */
    private void loadAdmobInterstitial() {
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();

        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Same reload pattern as loadAdmobInterstitial, but for the interstitial shown before a video
     * opens.
     */
    private void loadAdmobVideoInterstitial() {
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();

        mVideoInterstitialAd.loadAd(adRequest);

    }

    /**
     * Inflates the native ad layout into native_ad_container and binds the ad's texts and media to
     * it.
     */
    private void populateFbNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered with before, so it is only tracked on
        // the views inflated below.
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.status__unitad_fb, nativeAdContainer, false);
        // The inflated layout is attached before the findViewById calls below, which search the
        // whole activity and so find the ad views inside it.
        nativeAdContainer.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 places the AdChoices view before the inflated ad inside the same container.
        adChoicesContainer.addView(adChoicesView, 0);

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
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button react to clicks; the media view and icon
        // are passed separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    private void requestStoragePermissions() {
        // Runtime requests exist only from API 23; on older releases the permissions declared in
        // the manifest are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on the answer to this activity's storage request and only when the system
        // returned at least one result.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int writeResult = grantResults[1];
            }
        }
    }

    /**
     * Wires the grid, pull-to-refresh, scroll-to-top button, endless scrolling and download
     * button, then starts the first load; onCreate calls it after the ad setup.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        swiperefresh = findViewById(R.id.swiperefresh);
        img_download = findViewById(R.id.img_download);
        // Two columns per row.
        gridLayoutManager = new GridLayoutManager(Vdostatus_StatusMainActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                // Resetting the counter re-enables endless scrolling for the fresh list, since the
                // scroll listener stops once pagecounter exceeds 15.
                pagecounter = 0;
                loadStatuses();
            }
        });

        // Shows the spinner for the first load started at the end of this method;
        // RefreshResponseHandler hides it again.
        swiperefresh.setRefreshing(true);

        RelativeLayout btnup = findViewById(R.id.btnfloat);

        btnup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the adapter holds more than 5 entries; there is none before the
                // first page is in.
                if (gridAdapter != null && gridAdapter.previewPath.size() > 5) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can reach the end of the list, so upward or zero
                // movement is ignored.
                if (dy > 0) {
                    visibleItem = gridLayoutManager.getChildCount();
                    totalCount = gridLayoutManager.getItemCount();
                    pastVisibles = gridLayoutManager.findFirstVisibleItemPosition();
                    if (pagecounter <= 15) {
                        if (!isLoading) {
                            // True once the last item is on screen: for example, with the first
                            // visible item at position 16 and 4 children shown out of 20 items, 16
                            // + 4 = 20 reaches the total and a load starts.
                            if ((pastVisibles + visibleItem) >= totalCount) {
                                isLoading = true;
                                loadMoreStatuses();
                            }
                        }
                    }
                }
            }
        });


        // The download button opens Vdostatus_DownloadActivity, showing first the interstitial of
        // the provider named by itemclickbtnmode if one is loaded; when an ad is shown, that ad's
        // close callback opens the screen instead. A mode matching none of the three names does
        // nothing.
        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));
                            }
                        } else {
                            startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));

                        }
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnmode.equals("fb")) {
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));

                        }
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnmode.equals("appnext")) {
                        if (interstitial_Ad.isAdLoaded()){
                            interstitial_Ad.showAd();
                        }else {
                            startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));

                        }


                    }
                } else {
                    startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));
                }
            }
        });
    // Starts the first page request once all listeners are in place.
    loadStatuses();
    }

    /**
     * Returns the generated page number unless it equals the first page stored by loadStatuses, in
     * which case a new random page in 11..125 is drawn. The new draw is not compared again, and
     * only number.get(0) is consulted; with an empty list the input is returned unchanged.
     */
    public int avoidRepeatedPage(int generated) {
        int newNumber = generated;
        if (number.size() > 0) {
            if (newNumber == number.get(0)) {
                Random r = new Random();
                newNumber = r.nextInt(115) + 11;
            }
        }
        return newNumber;
    }

    /**
     * Creates the download-button interstitial and, when the global AdMob switch and
     * ADMOB_FETCH_IDS are both set, gives it its unit id, a close listener and its first load; any
     * exception is swallowed, leaving the ad unloaded.
     */
    public void setupAdmobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Whichever way check_localad is set, closing the ad leads to the
                            // download screen and then a fresh load.
                            if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_localad) {
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));

                            } else {
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));
                            }
                            loadAdmobInterstitial();
                        }
                    });
                    loadAdmobInterstitial();
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Like setupAdmobInterstitial, but closing this ad opens the video viewer for clickedPosition,
     * passing the whole previewPath list, and then reloads the ad.
     */
    public void setupAdmobVideoInterstitial() {
        mVideoInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mVideoInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mVideoInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_localad) {
                                mposition = clickedPosition;
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                        previewPath).putExtra("position", clickedPosition));
                            } else {
                                mposition = clickedPosition;
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                        previewPath).putExtra("position", clickedPosition));
                            }
                            loadAdmobVideoInterstitial();
                        }
                    });
                    loadAdmobVideoInterstitial();
                }
            } catch (Exception e) {
            }

        }
    }


    /**
     * Decides which ad providers to load from the config entry, requests storage permission, then
     * wires the views through initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity_main);
        // Appnext is initialised before any Appnext interstitial or banner is created below.
        Appnext.init(this);

        template = findViewById(R.id.my_template);
        gamesope = findViewById(R.id.gamesope);
        // All ad setup depends on a live connection and on AdConfig.isActive_adMob, even for the
        // Facebook and Appnext branches; offline, only a toast is shown.
        if (isNetworkAvailable()) {

            if (AdConfig.isActive_adMob) {
                // Three separate config slots choose providers: one for the native ad or banner on
                // this screen, one for the download button, one for opening a video. A mode string
                // matching none of the names loads nothing for that slot.
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).mainsatusnativeadflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).mainsatusnativeadmode.equals("fb")) {
                        loadFbNativeAd();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).mainsatusnativeadmode.equals("admob")) {
                        setupAdmobNativeAd();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).mainsatusnativeadmode.equals("appnext")){
                        setupAppnextBanner();

                    }

                }
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnmode.equals("fb")) {
                        setupFbInterstitial();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnmode.equals("admob")) {
                        setupAdmobInterstitial();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).itemclickbtnmode.equals("appnext")){
                        setupAppnextInterstitial();

                    }
                }
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdoflag) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdomode.equals("fb")) {
                        setupFbVideoInterstitial();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdomode.equals("admob")) {
                        setupAdmobVideoInterstitial();
                    } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdomode.equals("appnext")){
                        setupAppnextVideoInterstitial();

                    }
                }

                // Values other than "on" or "off" leave the button's visibility as set in the
                // layout.
                if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("on")) {
                    gamesope.setVisibility(View.VISIBLE);
                } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("off")) {
                    gamesope.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        requestStoragePermissions();


        initViews();
        // Opens gamezop_url from the config as a custom tab, building the custom-tab intent extras
        // by hand.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW);

                Bundle extras = new Bundle();
                // A session extra is added even with a null binder, since the key's presence is
                // what marks the intent as a custom-tab request.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);

                intent.putExtras(extras);

                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(Vdostatus_StatusMainActivity.this, R.color.colorPrimary));

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                CustomTabsIntentBuilder customTabsIntentBuilder = new CustomTabsIntentBuilder(intent, null);

                // open the game page in Chrome custom tabs
                customTabsIntentBuilder.intent.setPackage("com.android.chrome");
                customTabsIntentBuilder.intent.setData(Uri.parse(Vdostatus_MyApplication.xnsvideo_data.get(0).gamezop_url));

                CustomTabsHelper.openCustomTab(Vdostatus_StatusMainActivity.this, customTabsIntentBuilder.intent, customTabsIntentBuilder.options);
            }
        });
    }


    /**
     * Appnext interstitial for the download button; it takes its placement id from the same config
     * field the Facebook interstitial uses. Closing it opens the download screen; errors are
     * ignored.
     */
    public void setupAppnextInterstitial() {
        interstitial_Ad = new Interstitial(this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_itemclickbtninter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {

                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));

            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {

            }
        });

    }
    /**
     * Appnext interstitial shown before a video opens, with its placement id from the same config
     * field as the Facebook video interstitial; closing it opens the viewer for clickedPosition.
     */
    public void setupAppnextVideoInterstitial() {
        videoInterstitial_Ad = new Interstitial(this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_downloadsavevdointer);
        videoInterstitial_Ad.loadAd();
        videoInterstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {

                mposition = clickedPosition;
                        startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                previewPath).putExtra("position", clickedPosition));
            }
        });
        videoInterstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {

            }
        });

    }

    /**
     * Shows the Appnext banner in the banner1 view, with its placement id from the native-ad
     * config field; any exception is swallowed, leaving the screen without the banner.
     */
    public void setupAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(Vdostatus_MyApplication.xnsvideo_data.get(0).fb_mainsatusnativead);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                }
            });

        } catch (Exception ignored) {

        }
    }



    /**
     * Reports true only when an active network exists and is both available and connected; if the
     * lookup throws, the exception is logged and false is returned.
     */
    public boolean isNetworkAvailable() {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                status = true;
            } else {
                status = false;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return status;
    }


    /**
     * Handles a load-more page: decodes the body with the platform charset, parses it with Gson
     * into StatusListResponse, replaces the loading footer with the new items and clears
     * isLoading.
     */
    public class StatusResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            try {

                // Counted before parsing, so a response that fails to parse still advances
                // pagecounter.
                pagecounter++;
                String response = new String(responseBytes);
                Gson jsonParser = new Gson();

                statuslistresponse = jsonParser.fromJson(response, StatusListResponse.class);
                ArrayList<VideoItem> statusList = statuslistresponse.getStatusList();

                // The footer added by loadMoreStatuses is the last entry, so it must be removed
                // before the new items are appended after it.
                gridAdapter.removeLoadingItem();
                gridAdapter.addItems(statusList);
                isLoading = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            Log.d("Error", "Failed");
        }
    }

    /**
     * Adds the loading footer, then after 50 ms requests a random page; offline, it shows a
     * non-cancelable dialog whose Retry button calls this method again.
     */
    public void loadMoreStatuses() {
        if (NetworkUtil.isOnline(this)) {

            gridAdapter.addLoadingItem();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Random r = new Random();
                    // nextInt(125) + 11 gives a page in 11..135 before avoidRepeatedPage may
                    // redraw it.
                    int page = r.nextInt(125) + 11;
                    page = avoidRepeatedPage(page);

                    RequestParams params = new RequestParams();
                    // The request parameters and the endpoint URL are decrypted with CryptoUtil on
                    // every call; the same values are used by loadStatuses.
                    params.put("key", CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER", "pYCrKwS3m1ZbfiLw0+YNalwRsmTMN4Q9wRmMqMrWTrU=:Z3dtZDk1M3Nzbms0NjhhcQ=="));
                    params.put("param_key", CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER", "COJP6JNkdBrZ+oSasSepBQ==:Z3dtZDk1M3Nzbms0NjhhcQ=="));
                    params.put("req", CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER", "vZ7Wm8n3myv3jUFKsZrmNw==:Z3dtZDk1M3Nzbms0NjhhcQ=="));
                    params.put("page", page);

                    // Cancels whatever the previous client is still fetching, so an older response
                    // cannot arrive after this one.
                    if (asyncHttpClient != null) {
                        asyncHttpClient.cancelRequests(getApplicationContext(), true);
                    }

                    asyncHttpClient = new AsyncHttpClient();
                    asyncHttpClient.get(getApplicationContext(), CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER","0NOD9/vZGt0Uc5C16aM0KOXUlENeY759r/nhU8y3DUNZ4/wN6vW7xH9xJDD4YZmD1JRF6T43rWOx6lLe4RPpMQ==:Z3dtZDk1M3Nzbms0NjhhcQ=="),
                            params, new StatusResponseHandler());
                }
            }, 50);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Vdostatus_StatusMainActivity.this);
            builder.setMessage("Please check your connection and try again.")
                    .setTitle("No Internet")
                    .setCancelable(false)
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            loadMoreStatuses();
                        }
                    });

            builder.create().show();
        }
    }


    /**
     * Starts a fresh list from a random page in 20..125 (nextInt(106) + 20); the response goes to
     * RefreshResponseHandler, which replaces the adapter. Offline, a non-cancelable dialog is kept
     * in alert and its Retry button calls this method again.
     */
    public void loadStatuses() {
        if (NetworkUtil.isOnline(this)) {
            // Cancelling first means an in-flight load-more response cannot be appended to the
            // list this refresh is about to replace.
            if (asyncHttpClient != null) {
                asyncHttpClient.cancelRequests(getApplicationContext(), true);
            }
            Random r = new Random();
            int page = r.nextInt(126 - 20) + 20;

            RequestParams params = new RequestParams();
            params.put("key", CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER", "pYCrKwS3m1ZbfiLw0+YNalwRsmTMN4Q9wRmMqMrWTrU=:Z3dtZDk1M3Nzbms0NjhhcQ=="));
            params.put("param_key", CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER", "COJP6JNkdBrZ+oSasSepBQ==:Z3dtZDk1M3Nzbms0NjhhcQ=="));
            params.put("req", CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER", "vZ7Wm8n3myv3jUFKsZrmNw==:Z3dtZDk1M3Nzbms0NjhhcQ=="));
            params.put("page", page);

            // remembered so that paging avoids requesting the first page again
            number.add(page);
            asyncHttpClient = new AsyncHttpClient();
            asyncHttpClient.get(getApplicationContext(), CryptoUtil.decrypt("DECRYPTION_KEY_PLACEHOLDER","0NOD9/vZGt0Uc5C16aM0KOXUlENeY759r/nhU8y3DUNZ4/wN6vW7xH9xJDD4YZmD1JRF6T43rWOx6lLe4RPpMQ==:Z3dtZDk1M3Nzbms0NjhhcQ=="),
                    params, new RefreshResponseHandler());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Vdostatus_StatusMainActivity.this);
            builder.setMessage("Please check your connection and try again.")
                    .setTitle("No Internet")
                    .setCancelable(false)
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            loadStatuses();
                        }
                    });
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * Facebook interstitial for the download button. Dismissing it opens the download screen and
     * loads a new ad, since a shown interstitial cannot be shown again; exceptions from setup are
     * swallowed.
     */
    public void setupFbInterstitial() {
        //This is your fb placement ID
        fbinterstitialAd = new InterstitialAd(this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_itemclickbtninter);
        try {
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_localad) {
                        startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));
                    } else {
                        startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_DownloadActivity.class));
                    }
                    fbinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            fbinterstitialAd.loadAd();
        } catch (Exception ignored) {

        }
    }

    /**
     * Facebook interstitial shown before a video opens. Dismissing it opens the viewer for
     * clickedPosition with the full previewPath list and then loads a new ad.
     */
    public void setupFbVideoInterstitial() {

        //This is your fb placement ID
        fbVideoInterstitialAd = new InterstitialAd(this, Vdostatus_MyApplication.xnsvideo_data.get(0).fb_downloadsavevdointer);
        try {
            fbVideoInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (Vdostatus_MyApplication.xnsvideo_data.get(0).check_localad) {

                        mposition = clickedPosition;
                        startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                previewPath).putExtra("position", clickedPosition));
                    } else {
                        mposition = clickedPosition;
                        startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                previewPath).putExtra("position", clickedPosition));
                    }
                    fbVideoInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            fbVideoInterstitialAd.loadAd();
        } catch (Exception ignored) {

        }
    }


    /**
     * Handles the first page of a refresh: parses it, builds a new adapter over the returned list
     * and chains a load-more so the grid grows beyond one page straight away.
     */
    public class RefreshResponseHandler extends AsyncHttpResponseHandler {


        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            try {

                pagecounter++;
                String response = new String(responseBytes);

                Gson jsonParser = new Gson();
                statuslistresponse = jsonParser.fromJson(response, StatusListResponse.class);
                // From here on the activity field and the adapter share this list object.
                previewPath = statuslistresponse.getStatusList();
                gridAdapter = new PreviewAdapter(previewPath);
                // The load-more runs asynchronously, so setting isLoading just after is still in
                // time to keep the scroll listener from starting a second load.
                loadMoreStatuses();
                isLoading = true;
            } catch (Exception e) {
                Log.d("Error", e + "");

            }
            // Runs after the try block, so the adapter is attached and the spinner stopped even if
            // parsing threw.
            recyclerView.setAdapter(gridAdapter);
            swiperefresh.setRefreshing(false);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            Log.d("opopopopopo", "Failed");
            // Stops the spinner so the user can pull again to retry.
            swiperefresh.setRefreshing(false);
        }
    }

    /**
     * Grid adapter whose list may end with a null entry acting as the loading footer; the null
     * decides the view type and so which holder is used.
     */
    private class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<VideoItem> previewPath;

        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;

        public PreviewAdapter(ArrayList<VideoItem> previewPath) {
            this.previewPath = previewPath;
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView settext;
            CardView clickcard;
            ImageView setimg;

            public ItemViewHolder(View itemView) {
                super(itemView);
                setimg = itemView.findViewById(R.id.setimg);
                settext = itemView.findViewById(R.id.settext);
                clickcard = itemView.findViewById(R.id.clickcard);


            }

        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            AVLoadingIndicatorView progressBar;

            public LoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressBar);

            }
        }

        /**
         * Fills a tile with its title and thumbnail and sets the tap action that opens the video,
         * showing the interstitial chosen by downloadsavevdomode first when the flag is on.
         */
        private void bindItemViewHolder(final ItemViewHolder holder, final int position) {
            holder.settext.setText(previewPath.get(position).getTitle());
            // fit() waits until the image view has been measured and scales the thumbnail to it;
            // centerCrop fills it and trims the overflow.
            Picasso.with(getApplicationContext())
                    .load(previewPath.get(position).getThumbnail())
                    .fit()
                    .centerCrop()
                    .into(holder.setimg);
            holder.clickcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time; storing it lets an ad-close
                    // callback open the right video later.
                    clickedPosition = position;
                    // With the video-ad flag off, the viewer opens straight away with no ad.
                    if (!Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdoflag) {

                        mposition = clickedPosition;
                        startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                previewPath).putExtra("position", clickedPosition));

                    }else

                    {
                        if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdomode.equals("admob")) {
                            if (AdConfig.ADMOB_FETCH_IDS) {
                                // Showing the ad does not open the video here; onAdClosed in
                                // setupAdmobVideoInterstitial does that.
                                if (mVideoInterstitialAd.isLoaded()) {
                                    mVideoInterstitialAd.show();
                                } else {
                                    mposition = clickedPosition;
                                    startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                            previewPath).putExtra("position", clickedPosition));
                                }
                            } else {
                                mposition = clickedPosition;
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                        previewPath).putExtra("position", clickedPosition));
                            }
                        } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdomode.equals("fb")) {
                            // When an ad is shown, onInterstitialDismissed in
                            // setupFbVideoInterstitial opens the viewer instead of this branch.
                            if (fbVideoInterstitialAd != null && fbVideoInterstitialAd.isAdLoaded()) {
                                fbVideoInterstitialAd.show();
                            } else {
                                mposition = clickedPosition;
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                        previewPath).putExtra("position", clickedPosition));
                            }
                        } else if (Vdostatus_MyApplication.xnsvideo_data.get(0).downloadsavevdomode.equals("appnext")){
                            // When the ad is shown, the close callback set in
                            // setupAppnextVideoInterstitial opens the viewer.
                            if (videoInterstitial_Ad.isAdLoaded()){
                                videoInterstitial_Ad.showAd();
                            }else {
                                mposition = clickedPosition;
                                startActivity(new Intent(Vdostatus_StatusMainActivity.this, Vdostatus_Open_Video_view.class).putExtra("videopath", clickedPosition).putParcelableArrayListExtra("videolist",
                                        previewPath).putExtra("position", clickedPosition));
                            }


                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the grid shows nothing rather than failing.
            return previewPath == null ? 0 : previewPath.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }


        /**
         * The loading footer has nothing to bind; its indicator is set up by the inflated layout.
         */
        private void bindLoadingViewHolder(final LoadingViewHolder holder, int position) {

        }


        /**
         * Appends to the shared list and redraws the whole grid.
         */
        public void addItems(ArrayList<VideoItem> modelArrayList) {

            previewPath.addAll(modelArrayList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {

            // a null entry stands for the loading footer
            return previewPath.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Any type other than VIEW_TYPE_ITEM gets the loading footer layout.
            if (viewType == VIEW_TYPE_ITEM) {


                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_raw_display_image, parent, false));

            } else {
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item_loading, parent, false));
            }
        }

        /**
         * Dispatches on the holder's class, which onCreateViewHolder chose from the view type of
         * this position.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ItemViewHolder) {
                bindItemViewHolder((ItemViewHolder) holder, position);

            } else if (holder instanceof LoadingViewHolder) {
                bindLoadingViewHolder((LoadingViewHolder) holder, position);

            }
        }

        /**
         * Posts the footer insertion to the main thread's queue instead of doing it at once, so it
         * runs after the scroll callback that triggered loadMoreStatuses has returned.
         */
        public void addLoadingItem() {

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    previewPath.add(null);
                    notifyItemInserted(previewPath.size() - 1);
                }
            });
        }

        /**
         * Removes the last entry and reports the index it held: with 21 entries and the footer at
         * 20, the list drops to 20 and position 20 is reported removed.
         */
        public void removeLoadingItem() {
            previewPath.remove(previewPath.size() - 1);
            notifyItemRemoved(previewPath.size());
        }
    }

    /**
     * Initialises the AdMob SDK with the app id and loads one unified native ad; on load the
     * template view is made visible, given a default style and bound to the ad.
     */
    public void setupAdmobNativeAd() {
        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                template.setVisibility(View.VISIBLE);
                Vdostatus_TemplateStyle styles = new Vdostatus_TemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }


}
