/*
 * One entry of the app config. The flag and mode fields switch each ad placement on and choose its
 * network, the id fields give the ad unit ids, and the remaining strings hold links. The setters
 * and direct writes to the public fields have the same effect, and the tests use the direct writes
 * to set up each screen before it opens. Each setter only assigns its field, so it performs no
 * checks and does not convert values.
 */
package com.drabenia.freeappsvideo.uvideosatus;

/**
 * One entry of the app config that Vdostatus_MyApplication.fetchAppConfig reads; the screens read its
 * public fields, named after the config's keys.
 */
public class ConfigItem {

    /**
     * Nothing in the shown code reads this value.
     */
    public boolean check_localad;
    /**
     * The tests show that the value "off", together with itemclickbtnflag set to false, hides the
     * games button on both the grid and the downloads screen. With the settings that
     * AdsTest.screens applies, the button is shown.
     */
    public String check_gamezop_btn;
    /**
     * The games button opens this address in a custom tab, and the tests expect the intent's data
     * string to match it exactly.
     */
    public String gamezop_url;
    /**
     * Each *mode field names the ad network for one placement. The tests use "fb", "admob" and
     * "appnext", and the value only takes effect when the matching *flag is true.
     */
    public String startonenativemode;
    public String starttwonativemode;
    public String mainsatusnativeadmode;
    public String downloadactnativeadmode;
    public String exitnativeadmode;
    public String splashmode;
    public String tatostartmode;
    public String starttwoshowingmode;
    public String taptostarttwomode;
    public String exityesmode;
    public String downloadsavevdomode;
    public String downloadbtnmode;
    public String savevdoitemclickmode;
    public String itemclickbtnmode;
    public String starttwobannermode;
    /**
     * Each *flag switches the placement of the same name on or off. AdsTest shows that with the
     * item-click and downloads flags on, a tap still reaches its target screen after the ad.
     */
    public boolean startonenativeflag;
    public boolean starttwonativeflag;
    public boolean mainsatusnativeadflag;
    public boolean downloadactnativeadflag;
    public boolean exitnativeadflag;
    public boolean starttwobannerflag;
    public boolean splashflag;
    public boolean tatostartflag;
    public boolean starttwoshowingflag;
    public boolean taptostarttwoflag;
    public boolean exityesflag;
    public boolean itemclickbtnflag;
    public boolean downloadsavevdoflag;
    public boolean downloadbtnflag;
    public boolean savevdoitemclickflag;
    /**
     * The AdMob ids are copied into AdConfig's ADMOB_* fields. AdsTest expects AdMob native ads to
     * show AdConfig.ADMOB_NATIVE_AD, not this entry's field.
     */
    public String admob_interid;
    public String admob_appid;
    public String admob_bannerid;
    public String admob_nativeid;
    /**
     * These are per-placement ids for the "fb" network. AdsTest expects the grid to show
     * fb_mainsatusnativead and the downloads screen to show fb_downloadactnativead in the
     * container that belongs to the chosen network.
     */
    public String fb_starttwobannerad;
    public String fb_itemclickbtninter;
    public String fb_savevdoitemclickinter;
    public String fb_mainsatusnativead;
    public String fb_downloadactnativead;
    public String fb_startonenativead;
    public String fb_starttwonativead;
    public String fb_downloadsavevdointer;
    public String fb_downloadbtninter;
    public String fb_exitnativead;
    public String fb_splash_inter;
    public String fb_tatostartinter;
    public String fb_starttwoshowinginter;
    public String fb_taptostarttwointer;
    public String fb_exityesinter;
    /**
     * Together with privacypolicy, this is copied into AdConfig's MOREAPPS and PRIVACY_POLICY.
     */
    public String moreapps;
    public String privacypolicy;

    /**
     * The setter names expand the field names but write the same field, so a config reader that
     * uses setters fills the same state as the tests' direct writes.
     */
    public void setCheckLocalAd(boolean check_localad) { this.check_localad = check_localad; }
    public void setGamezopBtn(String check_gamezop_btn) { this.check_gamezop_btn = check_gamezop_btn; }
    public void setGamezopUrl(String gamezop_url) { this.gamezop_url = gamezop_url; }
    public void setStartOneNativeMode(String startonenativemode) { this.startonenativemode = startonenativemode; }
    public void setStartTwoNativeMode(String starttwonativemode) { this.starttwonativemode = starttwonativemode; }
    public void setMainStatusNativeAdMode(String mainsatusnativeadmode) { this.mainsatusnativeadmode = mainsatusnativeadmode; }
    public void setDownloadActNativeAdMode(String downloadactnativeadmode) { this.downloadactnativeadmode = downloadactnativeadmode; }
    public void setExitNativeAdMode(String exitnativeadmode) { this.exitnativeadmode = exitnativeadmode; }
    public void setSplashMode(String splashmode) { this.splashmode = splashmode; }
    public void setTaToStartMode(String tatostartmode) { this.tatostartmode = tatostartmode; }
    public void setStartTwoShowingMode(String starttwoshowingmode) { this.starttwoshowingmode = starttwoshowingmode; }
    public void setTapToStartTwoMode(String taptostarttwomode) { this.taptostarttwomode = taptostarttwomode; }
    public void setExitYesMode(String exityesmode) { this.exityesmode = exityesmode; }
    public void setDownloadSaveVdoMode(String downloadsavevdomode) { this.downloadsavevdomode = downloadsavevdomode; }
    public void setDownloadBtnMode(String downloadbtnmode) { this.downloadbtnmode = downloadbtnmode; }
    public void setSaveVdoItemClickMode(String savevdoitemclickmode) { this.savevdoitemclickmode = savevdoitemclickmode; }
    public void setItemClickBtnMode(String itemclickbtnmode) { this.itemclickbtnmode = itemclickbtnmode; }
    public void setStartTwoBannerMode(String starttwobannermode) { this.starttwobannermode = starttwobannermode; }
    public void setStartOneNativeFlag(boolean startonenativeflag) { this.startonenativeflag = startonenativeflag; }
    public void setStartTwoNativeFlag(boolean starttwonativeflag) { this.starttwonativeflag = starttwonativeflag; }
    public void setMainStatusNativeAdFlag(boolean mainsatusnativeadflag) { this.mainsatusnativeadflag = mainsatusnativeadflag; }
    public void setDownloadActNativeAdFlag(boolean downloadactnativeadflag) { this.downloadactnativeadflag = downloadactnativeadflag; }
    public void setExitNativeAdFlag(boolean exitnativeadflag) { this.exitnativeadflag = exitnativeadflag; }
    public void setStartTwoBannerFlag(boolean starttwobannerflag) { this.starttwobannerflag = starttwobannerflag; }
    public void setSplashFlag(boolean splashflag) { this.splashflag = splashflag; }
    public void setTaToStartFlag(boolean tatostartflag) { this.tatostartflag = tatostartflag; }
    public void setStartTwoShowingFlag(boolean starttwoshowingflag) { this.starttwoshowingflag = starttwoshowingflag; }
    public void setTapToStartTwoFlag(boolean taptostarttwoflag) { this.taptostarttwoflag = taptostarttwoflag; }
    public void setExitYesFlag(boolean exityesflag) { this.exityesflag = exityesflag; }
    public void setItemClickBtnFlag(boolean itemclickbtnflag) { this.itemclickbtnflag = itemclickbtnflag; }
    public void setDownloadSaveVdoFlag(boolean downloadsavevdoflag) { this.downloadsavevdoflag = downloadsavevdoflag; }
    public void setDownloadBtnFlag(boolean downloadbtnflag) { this.downloadbtnflag = downloadbtnflag; }
    public void setSaveVdoItemClickFlag(boolean savevdoitemclickflag) { this.savevdoitemclickflag = savevdoitemclickflag; }
    public void setAdmobInterId(String admob_interid) { this.admob_interid = admob_interid; }
    public void setAdmobAppId(String admob_appid) { this.admob_appid = admob_appid; }
    public void setAdmobBannerId(String admob_bannerid) { this.admob_bannerid = admob_bannerid; }
    public void setAdmobNativeId(String admob_nativeid) { this.admob_nativeid = admob_nativeid; }
    public void setFbStartTwoBannerAd(String fb_starttwobannerad) { this.fb_starttwobannerad = fb_starttwobannerad; }
    public void setFbItemClickBtnInter(String fb_itemclickbtninter) { this.fb_itemclickbtninter = fb_itemclickbtninter; }
    public void setFbSaveVdoItemClickInter(String fb_savevdoitemclickinter) { this.fb_savevdoitemclickinter = fb_savevdoitemclickinter; }
    public void setFbMainStatusNativeAd(String fb_mainsatusnativead) { this.fb_mainsatusnativead = fb_mainsatusnativead; }
    public void setFbDownloadActNativeAd(String fb_downloadactnativead) { this.fb_downloadactnativead = fb_downloadactnativead; }
    public void setFbStartOneNativeAd(String fb_startonenativead) { this.fb_startonenativead = fb_startonenativead; }
    public void setFbStartTwoNativeAd(String fb_starttwonativead) { this.fb_starttwonativead = fb_starttwonativead; }
    public void setFbDownloadSaveVdoInter(String fb_downloadsavevdointer) { this.fb_downloadsavevdointer = fb_downloadsavevdointer; }
    public void setFbDownloadBtnInter(String fb_downloadbtninter) { this.fb_downloadbtninter = fb_downloadbtninter; }
    public void setFbExitNativeAd(String fb_exitnativead) { this.fb_exitnativead = fb_exitnativead; }
    public void setFbSplashInter(String fb_splash_inter) { this.fb_splash_inter = fb_splash_inter; }
    public void setFbTaToStartInter(String fb_tatostartinter) { this.fb_tatostartinter = fb_tatostartinter; }
    public void setFbStartTwoShowingInter(String fb_starttwoshowinginter) { this.fb_starttwoshowinginter = fb_starttwoshowinginter; }
    public void setFbTapToStartTwoInter(String fb_taptostarttwointer) { this.fb_taptostarttwointer = fb_taptostarttwointer; }
    public void setFbExitYesInter(String fb_exityesinter) { this.fb_exityesinter = fb_exityesinter; }
    public void setMoreApps(String moreapps) { this.moreapps = moreapps; }
    public void setPrivacyPolicy(String privacypolicy) { this.privacypolicy = privacypolicy; }
}
