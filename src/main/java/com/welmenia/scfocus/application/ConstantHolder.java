/*
 * Process-wide store of server base urls and of mutable session and screen state shared across the
 * app. The static url fields are computed once at class load through server(), so the
 * scfocus.server property must be set before then to take effect. Instance state lives in one
 * eagerly built singleton reached through getInstance, and most members are plain getters and
 * setters with no locking. Push-comment models pass through a lazily created deque used as a
 * stack, and setMute also forwards the flag to the shared GSY video player.
 */
package com.welmenia.scfocus.application;

import android.text.TextUtils;

import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.beans.VcTypeList;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstantHolder {

    /**
     * With the system property scfocus.server set (e.g. http://127.0.0.1:8080), the url's
     * scheme and host (and port) are replaced by it, the path kept; ws/wss urls get ws:// or
     * wss://. Without it the url is returned as given.
     */
    public static String server(String url) {
        // Read on every call; an unset or empty property returns url unchanged.
        String server = System.getProperty("scfocus.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // hostStart points just past "://" and pathStart at the first '/' after it; the path runs
        // from there to the end. A url with no '/' after the host gives an empty path, so only the
        // server is returned.
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        // One trailing slash is removed so that joining with a path that starts with '/' does not
        // double it.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // The "ws" prefix matches both ws and wss urls. Replacing a leading "http" turns https
        // into wss and http into ws, while a server already given as ws stays as is.
        if (url.startsWith("ws")) {
            server = server.replaceFirst("^http", "ws");
        }
        return server + path;
    }

    public static String H5_PARAM = "portal-one.example";
    public static String H5_PARAM1 = "streamhub.example";
    public static String H5_PARAM2 = "partner-two.example";
    /**
     * Like the other server()-based urls, fixed when the class loads, so later property changes do
     * not alter it.
     */
    public static String POD_BASE_URL = server("https://podcast.streamhub.example/");
    public static String ST_BASE_URL_FINAL = server("https://content.broadcaster.example/");
    /**
     * Starts equal to ST_BASE_URL_FINAL but is a plain static, so it can be reassigned while
     * ST_BASE_URL_FINAL keeps the first value.
     */
    public static String ST_BASE_URL = ConstantHolder.ST_BASE_URL_FINAL;
    public static String TOKEN_BASE_URL = server("https://gw.streamhub.example/");
    public static String FILE_BASE_URL = server("https://files.streamhub.example/");
    public static String WEB_SOCKET = server("wss://gw.streamhub.example/ws/ws/liveRoom/");
    //保存配置文件的这个名字，不要轻易去修改这里
    public static String SHARED_FILE_NAME = "local_config_v7";
    /**
     * Not passed through server(), so the property never redirects it.
     */
    public  static String H5_HOME="https://content.broadcaster.example/portal/h5/app_webview/app_medals/home.html?hideNav=1";
    private boolean finishPreLogin;
    private CreatorModel mCityStateModel;
    /**
     * BaseApplication replaces this default at startup with the stored mute_key value via setMute.
     */
    private boolean isMute = true;
    private boolean shortVideoMute = true;
    private String curSearchKeyWord;
    private String deviceId;
    private IWXAPI iwxapi;

    private int netType;
    private List<SpecialModel> specialModels;
    // 当前 首页 视频 音频 分区 position
    private int curMainPagePos, curVideoPagePos, curAudioPagePos, shortVideoPagePos;
    private int mainBgColor;
    private boolean isDarkMode;
    /**
     * Each setter below stores the given list object itself, no copy, and each field stays null
     * until it is set.
     */
    private List<PageConfigModel> channelShow, channelHide, videoChannel, audioChannel;
    /**
     * Holds 0 until setSkinMode is called.
     */
    private int skinMode = 0;
    private String searchInitiator;
    /**
     * Holds 100 until setFontSize is called.
     */
    private int fontSize = 100;
    private boolean locate;
    private String headImg;
    // 节目单日期列表
    private List<ProgramDate> programDates;
    /**
     * Created on the first add or get, or replaced by clearPushModel; filled with push and drained
     * with pop, so the newest entry comes out first.
     */
    private Deque<PushCommentSocketModel> pushCommentModelList;
    private VcTypeList vcTypes;
    private String captchaId;
    private boolean showNoWifi;
    private boolean askFloutPermission;

    private Map<String, String> refererHeader;
    private ConfigResponse configResponse;
    private List<String> hotWordModels;

    public int getShortVideoPagePos() {
        return shortVideoPagePos;
    }

    public void setShortVideoPagePos(int shortVideoPagePos) {
        this.shortVideoPagePos = shortVideoPagePos;
    }

    public String getSearchInitiator() {
        return searchInitiator;
    }

    public void setSearchInitiator(String searchInitiator) {
        this.searchInitiator = searchInitiator;
    }

    public boolean isFinishPreLogin() {
        return finishPreLogin;
    }

    public void setFinishPreLogin(boolean finishPreLogin) {
        this.finishPreLogin = finishPreLogin;
    }

    public List<PageConfigModel> getVideoChannel() {
        return videoChannel;
    }

    public void setVideoChannel(List<PageConfigModel> videoChannel) {
        this.videoChannel = videoChannel;
    }

    public List<PageConfigModel> getAudioChannel() {
        return audioChannel;
    }

    public void setAudioChannel(List<PageConfigModel> audioChannel) {
        this.audioChannel = audioChannel;
    }

    /**
     * Drops every queued model by swapping in a new empty deque.
     */
    public void clearPushModel() {
        pushCommentModelList = new ArrayDeque<>();
    }

    public boolean isAskFloutPermission() {
        return askFloutPermission;
    }

    public void setAskFloutPermission(boolean askFloutPermission) {
        this.askFloutPermission = askFloutPermission;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public void setDarkMode(boolean darkMode) {
        isDarkMode = darkMode;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public void setIwxapi(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public ConfigResponse getConfigResponse() {
        return configResponse;
    }

    public void setConfigResponse(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }

    /**
     * Returns and removes the newest model, or null when none is queued. Example: add A, add B,
     * then three calls give B, A, null.
     */
    public PushCommentSocketModel getPushModel() {
        if (pushCommentModelList == null) {
            pushCommentModelList = new ArrayDeque<>();
        }
        if (pushCommentModelList.size() == 0) {
            return null;
        }
        return pushCommentModelList.pop();
    }

    /**
     * Built on the first call with a single Referer entry. Later calls return the same map object,
     * so a change one caller makes is seen by all later callers.
     */
    public Map<String, String> getRefererHeader() {
        if (refererHeader == null) {
            refererHeader = new HashMap<>();
            refererHeader.put("Referer", "https://video-player.example/");
        }
        return refererHeader;
    }

    /**
     * The same Referer header as one "Name:value" string, rebuilt on each call.
     */
    public String getRefererHeader1() {
        return "Referer:https://video-player.example/";
    }

    public boolean isShowNoWifi() {
        return showNoWifi;
    }

    public void setShowNoWifi(boolean showNoWifi) {
        this.showNoWifi = showNoWifi;
    }

    public boolean isLocate() {
        return locate;
    }

    public void setLocate(boolean locate) {
        this.locate = locate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void addPushModel(PushCommentSocketModel pushCommentSocketModel) {
        if (pushCommentModelList == null) {
            pushCommentModelList = new ArrayDeque<>();
        }
        // ArrayDeque rejects null elements, so a null model throws NullPointerException here.
        pushCommentModelList.push(pushCommentSocketModel);
    }

    public VcTypeList getVcTypes() {
        return vcTypes;
    }

    public void setVcTypes(VcTypeList vcTypes) {
        this.vcTypes = vcTypes;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getCaptchaId() {
        // Never returns null: a null or empty id comes back as an empty string.
        if (TextUtils.isEmpty(captchaId)) {
            return "";
        }
        return captchaId;
    }

    public int getSkinMode() {
        return skinMode;
    }

    public void setSkinMode(int skinMode) {
        this.skinMode = skinMode;
    }

    /**
     * Created eagerly when the class loads; with the private constructor it is the only instance.
     */
    private static ConstantHolder ourInstance = new ConstantHolder();

    public static ConstantHolder getInstance() {
        return ourInstance;
    }

    private ConstantHolder() {

    }

    public List<String> getHotWordModels() {
        return hotWordModels;
    }

    public void setHotWordModels(List<String> hotWordModels) {
        this.hotWordModels = hotWordModels;
    }

    public boolean isShortVideoMute() {
        return shortVideoMute;
    }

    public void setShortVideoMute(boolean shortVideoMute) {
        this.shortVideoMute = shortVideoMute;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        // Forwards the flag to the shared GSY player before storing it, so the player and isMute
        // stay in step; setShortVideoMute only stores its own flag.
        GSYVideoManager.instance().setNeedMute(mute);
        isMute = mute;
    }

    public int getCurMainPagePos() {
        return curMainPagePos;
    }

    public void setCurMainPagePos(int curMainPagePos) {
        this.curMainPagePos = curMainPagePos;
    }

    public int getCurVideoPagePos() {
        return curVideoPagePos;
    }

    public void setCurVideoPagePos(int curVideoPagePos) {
        this.curVideoPagePos = curVideoPagePos;
    }

    public int getCurAudioPagePos() {
        return curAudioPagePos;
    }

    public void setCurAudioPagePos(int curAudioPagePos) {
        this.curAudioPagePos = curAudioPagePos;
    }

    public List<PageConfigModel> getChannelShow() {
        return channelShow;
    }

    public void setChannelShow(List<PageConfigModel> channelShow) {
        this.channelShow = channelShow;
    }

    public List<PageConfigModel> getChannelHide() {
        return channelHide;
    }

    public void setChannelHide(List<PageConfigModel> channelHide) {
        this.channelHide = channelHide;
    }

    public CreatorModel getCityStateModel() {
        return mCityStateModel;
    }

    public void setCityStateModel(CreatorModel cityStateModel) {
        this.mCityStateModel = cityStateModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCurSearchKeyWord() {
        return curSearchKeyWord;
    }

    public void setCurSearchKeyWord(String curSearchKeyWord) {
        this.curSearchKeyWord = curSearchKeyWord;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getMainBgColor() {
        return mainBgColor;
    }

    public void setMainBgColor(int bgDrawableId) {
        this.mainBgColor = bgDrawableId;
    }

    public List<SpecialModel> getSpecialModels() {
        return specialModels;
    }

    public void setSpecialModels(List<SpecialModel> specialModels) {
        this.specialModels = specialModels;
    }

    public List<ProgramDate> getProgramDates() {
        return programDates;
    }

    public void setProgramDates(List<ProgramDate> programDates) {
        this.programDates = programDates;
    }
}
