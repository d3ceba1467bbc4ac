/*
 * Downloads per-package remote configuration once a start listener is registered. Each entry of
 * the response's data array becomes a ConfigItem appended to the shared static list, and the first
 * entry's ad ids and links are copied into AdConfig. setStartAdListener stores the listener and
 * then starts the POST, so the listener exists before the asynchronous response can arrive. The
 * response handler parses the reply and calls onStartAdFinished once all entries are stored. Apart
 * from that flow, the class installs MultiDex when the base context is attached and otherwise
 * defers to Application.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vdostatus_MyApplication extends Application {

    /**
     * Process-wide result list holding one ConfigItem per entry of the data array, in response
     * order. It is only ever appended to here, so each completed fetch adds a further set of
     * entries.
     */
    public static ArrayList<ConfigItem> xnsvideo_data = new ArrayList<ConfigItem>();
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * These mode strings and the boolean flags below are overwritten on every loop pass. After a
     * fetch they hold the last data entry's values, while each entry's own values are kept in its
     * ConfigItem.
     */
    String splashmode;
    String tatostartmode;
    boolean check_localad;
    String downloadbtnmode;
    String downloadsavevdomode;
    String startonenativemode;
    String starttwonativemode;
    String starttwobannermode;
    String starttwoshowingmode;
    String exityesmode;
    String savevdoitemclickmode;
    String itemclickbtnmode;
    String exitnativeadmode;
    String mainsatusnativeadmode;
    String downloadactnativeadmode;
    String taptostarttwomode;
    boolean startonenativeflag;
    boolean starttwonativeflag;
    boolean starttwobannerflag;
    boolean splashflag;
    boolean tatostartflag;
    boolean downloadbtnflag;
    boolean starttwoshowingflag;
    boolean exityesflag;
    boolean downloadactnativeadflag;
    boolean exitnativeadflag;
    boolean itemclickbtnflag;
    boolean downloadsavevdoflag;
    boolean savevdoitemclickflag;
    boolean mainsatusnativeadflag;
    boolean taptostarttwoflag;
    /**
     * Holds the last value of the response's success key. It stays 0 until a response is parsed,
     * and any value other than 1 leaves the list and AdConfig untouched.
     */
    int success = 0;
    /**
     * Set by setStartAdListener before fetching; while it is null the completion signal is
     * dropped.
     */
    private StartAdListener startAdListener;

    /**
     * Posts the package name as the packagename form field to the URL in the config_url string
     * resource. Only the JSON-object onSuccess is overridden, so a failed request or a reply of
     * another shape adds nothing and never reaches the listener.
     */
    private void fetchAppConfig() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", getApplicationContext().getPackageName());

        client_snaptube.post(getString(R.string.config_url), requestParams, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", String.valueOf(response));
                try {
                    // getInt throws JSONException when the key is missing or not a number, which
                    // ends in the catch below with no callback.
                    success = response.getInt("success");

                    if (success == 1) {

                        JSONArray jSONArray = response.getJSONArray("data");

                        // Example: a data array of three objects yields three ConfigItems appended
                        // in order, with AdConfig filled from index 0 only. An empty array skips
                        // the loop yet still fires the listener, leaving the list unchanged.
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jSONObject);

                            // Every key in this block is read with the throwing getters, so one
                            // missing or mistyped key aborts the whole parse. Items added for
                            // earlier entries stay in the list, later entries are skipped, and the
                            // listener is not called.
                            check_localad = jSONObject.getBoolean("check_localad");
                            String gamezopbtn = jSONObject.getString("check_gamezop_btn");
                            String gamezopurl = jSONObject.getString("gamezop_url");

                            String admob_appid = jSONObject.getString("admob_appid");
                            String admob_interid = jSONObject.getString("admob_interid");
                            String admob_bannerid = jSONObject.getString("admob_bannerid");
                            String admob_nativeid = jSONObject.getString("admob_nativeid");

                            startonenativemode = jSONObject.getString("startonenativemode");
                            startonenativeflag =  jSONObject.getBoolean("startonenativeflag");
                            String fb_startonenative = jSONObject.getString("fb_startonenativead");

                            starttwonativemode = jSONObject.getString("starttwonativemode");
                            starttwonativeflag =  jSONObject.getBoolean("starttwonativeflag");
                            String fb_starttwonative = jSONObject.getString("fb_starttwonativead");

                            exitnativeadmode = jSONObject.getString("exitnativeadmode");
                            exitnativeadflag = jSONObject.getBoolean("exitnativeadflag");
                            String fb_exitnative = jSONObject.getString("fb_exitnativead");

                            mainsatusnativeadmode = jSONObject.getString("mainsatusnativeadmode");
                            mainsatusnativeadflag = jSONObject.getBoolean("mainsatusnativeadflag");
                            String fb_mainstatusnativead = jSONObject.getString("fb_mainsatusnativead");

                            downloadactnativeadmode = jSONObject.getString("downloadactnativeadmode");
                            downloadactnativeadflag = jSONObject.getBoolean("downloadactnativeadflag");
                            String fb_downloadactstatus = jSONObject.getString("fb_downloadactnativead");

                            starttwobannermode = jSONObject.getString("starttwobannermode");
                            starttwobannerflag = jSONObject.getBoolean("starttwobannerflag");
                            String fb_starttwobanner = jSONObject.getString("fb_starttwobannerad");

                            splashmode =jSONObject.getString("splashmode");
                            splashflag =jSONObject.getBoolean("splashflag");
                            String fb_splashinter =jSONObject.getString("fb_splash_inter");

                            tatostartmode =jSONObject.getString("tatostartmode");
                            tatostartflag=jSONObject.getBoolean("tatostartflag");
                            String fb_tatointer =jSONObject.getString("fb_tatostartinter");

                            taptostarttwomode = jSONObject.getString("taptostarttwomode");
                            taptostarttwoflag = jSONObject.getBoolean("taptostarttwoflag");
                            String fb_taptostartinter =jSONObject.getString("fb_taptostarttwointer");

                            starttwoshowingmode =jSONObject.getString("starttwoshowingmode");
                            starttwoshowingflag = jSONObject.getBoolean("starttwoshowingflag");
                            String fb_starttwoshowinginter =jSONObject.getString("fb_starttwoshowinginter");

                            itemclickbtnmode =jSONObject.getString("itemclickbtnmode");
                            itemclickbtnflag = jSONObject.getBoolean("itemclickbtnflag");
                            String fb_itemclickbtninter =jSONObject.getString("fb_itemclickbtninter");

                            downloadsavevdomode =jSONObject.getString("downloadsavevdomode");
                            downloadsavevdoflag = jSONObject.getBoolean("downloadsavevdoflag");
                            String fb_downloadsavevdointer =jSONObject.getString("fb_downloadsavevdointer");

                            downloadbtnmode = jSONObject.getString("downloadbtnmode");
                            downloadbtnflag = jSONObject.getBoolean("downloadbtnflag");
                            String fb_downbtn =jSONObject.getString("fb_downloadbtninter");

                            exityesmode = jSONObject.getString("exityesmode");
                            exityesflag = jSONObject.getBoolean("exityesflag");
                            String fb_exityes =jSONObject.getString("fb_exityesinter");

                            savevdoitemclickmode =jSONObject.getString("savevdoitemclickmode");
                            savevdoitemclickflag = jSONObject.getBoolean("savevdoitemclickflag");
                            String fb_SaveVideoItemInter =jSONObject.getString("fb_savevdoitemclickinter");

                            String apps = jSONObject.getString("moreapps");
                            String policy = jSONObject.getString("privacypolicy");

                            // Each entry gets its own ConfigItem, which copies the locals and the
                            // just-updated fields. Readers of xnsvideo_data therefore see
                            // per-entry values even though the fields are shared across passes.
                            ConfigItem item1 = new ConfigItem();
                            item1.setCheckLocalAd(check_localad);
                            item1.setGamezopBtn(gamezopbtn);
                            item1.setGamezopUrl(gamezopurl);
                            item1.setStartOneNativeMode(startonenativemode);
                            item1.setStartTwoNativeMode(starttwonativemode);
                            item1.setMainStatusNativeAdMode(mainsatusnativeadmode);
                            item1.setDownloadActNativeAdMode(downloadactnativeadmode);
                            item1.setExitNativeAdMode(exitnativeadmode);
                            item1.setSplashMode(splashmode);
                            item1.setTaToStartMode(tatostartmode);
                            item1.setStartTwoShowingMode(starttwoshowingmode);
                            item1.setTapToStartTwoMode(taptostarttwomode);
                            item1.setExitYesMode(exityesmode);
                            item1.setDownloadSaveVdoMode(downloadsavevdomode);
                            item1.setDownloadBtnMode(downloadbtnmode);
                            item1.setSaveVdoItemClickMode(savevdoitemclickmode);
                            item1.setItemClickBtnMode(itemclickbtnmode);
                            item1.setStartTwoBannerMode(starttwobannermode);
                            item1.setStartOneNativeFlag(startonenativeflag);
                            item1.setStartTwoNativeFlag(starttwonativeflag);
                            item1.setMainStatusNativeAdFlag(mainsatusnativeadflag);
                            item1.setDownloadActNativeAdFlag(downloadactnativeadflag);
                            item1.setExitNativeAdFlag(exitnativeadflag);
                            item1.setStartTwoBannerFlag(starttwobannerflag);
                            item1.setSplashFlag(splashflag);
                            item1.setTaToStartFlag(tatostartflag);
                            item1.setStartTwoShowingFlag(starttwoshowingflag);
                            item1.setTapToStartTwoFlag(taptostarttwoflag);
                            item1.setExitYesFlag(exityesflag);
                            item1.setItemClickBtnFlag(itemclickbtnflag);
                            item1.setDownloadSaveVdoFlag(downloadsavevdoflag);
                            item1.setDownloadBtnFlag(downloadbtnflag);
                            item1.setSaveVdoItemClickFlag(savevdoitemclickflag);
                            item1.setAdmobInterId(admob_interid);
                            item1.setAdmobAppId(admob_appid);
                            item1.setAdmobBannerId(admob_bannerid);
                            item1.setAdmobNativeId(admob_nativeid);
                            item1.setFbStartTwoBannerAd(fb_starttwobanner);
                            item1.setFbItemClickBtnInter(fb_itemclickbtninter);
                            item1.setFbSaveVdoItemClickInter(fb_SaveVideoItemInter);
                            item1.setFbMainStatusNativeAd(fb_mainstatusnativead);
                            item1.setFbDownloadActNativeAd(fb_downloadactstatus);
                            item1.setFbStartOneNativeAd(fb_startonenative);
                            item1.setFbStartTwoNativeAd(fb_starttwonative);
                            item1.setFbDownloadSaveVdoInter(fb_downloadsavevdointer);
                            item1.setFbDownloadBtnInter(fb_downbtn);
                            item1.setFbExitNativeAd(fb_exitnative);
                            item1.setFbSplashInter(fb_splashinter);
                            item1.setFbTaToStartInter(fb_tatointer);
                            item1.setFbStartTwoShowingInter(fb_starttwoshowinginter);
                            item1.setFbTapToStartTwoInter(fb_taptostartinter);
                            item1.setFbExitYesInter(fb_exityes);
                            item1.setMoreApps(apps);
                            item1.setPrivacyPolicy(policy);

                            // The first entry supplies the global ad ids and links
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.ADMOB_APP_ID = admob_appid;
                                AdConfig.MOREAPPS = apps;
                                AdConfig.PRIVACY_POLICY = policy;
                                // Set last, after the ids and links it signals have been written.
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }

                            // The item is appended only after every key above parsed, and for
                            // index 0 only after AdConfig has been updated.
                            xnsvideo_data.add(item1);
                        }
                     // Runs once per successful parse, after the loop, so the listener sees the
                     // complete list for this response.
                     if (startAdListener != null) {
                            startAdListener.onStartAdFinished();
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error the stack trace is printed and the method returns without
                    // notifying the listener.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registering a listener is what triggers the fetch, and the field is set first so the
     * response handler can find it. Each call issues a new request and, on success, appends
     * another set of items.
     */
    public void setStartAdListener(StartAdListener startAdListener) {
        this.startAdListener = startAdListener;
        fetchAppConfig();
    }

    @Override
    protected void attachBaseContext(final Context base) {
        // MultiDex.install needs an attached base context, so it follows the super call and runs
        // before onCreate.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Completion callback, invoked from the success handler only when success is 1 and every entry
     * has been stored.
     */
    public interface StartAdListener {
        void onStartAdFinished();
    }
}
