/*
 * Flat configuration bean of feature switches and app-update details, read and written through
 * plain accessors with no validation or derived values. Most switches are ints rather than
 * booleans, so an absent value reads as 0. The update prompt uses two booleans, a version code and
 * a description. Two URL strings sit beside the loan-entrance and AI-head switches.
 */
package com.welmenia.scfocus.beans.response;

public class ConfigResponse {

    /**
     * The int switches below hold whatever number was set. Nothing in this class maps them to on
     * or off, so callers must agree on the values they test.
     */
    private int enableGymReservation;
    private int enableOrderCafeFood;
    private int enableJournalistEvaluation;
    private int enableAiMeeting;
    private int enableJournalistPublish;
    private int enableBabyStory;
    private int enableCasualGames;
    private int enableDashboard;
    /**
     * Paired with loanMoneyEntranceUrl, but the class does not tie the two, so the URL may be null
     * while this switch holds any value.
     */
    private int loanMoneyEntranceEnable;
    private String loanMoneyEntranceUrl;
    private int thirdpartyImageCaptchaStatus;
    /**
     * Goes with aiHeadJumpUrl at the end of the field list; both are set independently.
     */
    private int aiHeadEnableAndroid;
    private int imageCaptchaStatus;
    private int oneBtnLoginStatus;
    private int toolsActivatedStatus;//工具是否启用
    private int starSkyMallActivatedStatus;
    private int integralListStatus;//积分模块工具是否启用
    /**
     * The field name starts with "is" while the accessors are isRecommendUpdate and
     * setRecommendUpdate. A mapper reading fields therefore sees the key isRecommendUpdate, and
     * one reading bean accessors sees recommendUpdate. Keep the wire name in mind when renaming
     * either.
     */
    private boolean isRecommendUpdate;//是否推荐升级
    private int styleType;//页面风格类型
    private int logoStyle;
    private String description;
    /**
     * Same split between field name and accessor name as isRecommendUpdate; the bean property here
     * is forceUpdate.
     */
    private boolean isForceUpdate;
    /**
     * Plain int; no comparison with the running app's version happens in this class.
     */
    private int versionCode;
    private String aiHeadJumpUrl;//ai头像点击跳转地址

    public int getEnableGymReservation() {
        return enableGymReservation;
    }

    public void setEnableGymReservation(int enableGymReservation) {
        this.enableGymReservation = enableGymReservation;
    }

    public int getEnableOrderCafeFood() {
        return enableOrderCafeFood;
    }

    public void setEnableOrderCafeFood(int enableOrderCafeFood) {
        this.enableOrderCafeFood = enableOrderCafeFood;
    }

    public int getEnableJournalistEvaluation() {
        return enableJournalistEvaluation;
    }

    public void setEnableJournalistEvaluation(int enableJournalistEvaluation) {
        this.enableJournalistEvaluation = enableJournalistEvaluation;
    }

    public int getEnableAiMeeting() {
        return enableAiMeeting;
    }

    public void setEnableAiMeeting(int enableAiMeeting) {
        this.enableAiMeeting = enableAiMeeting;
    }

    public int getEnableJournalistPublish() {
        return enableJournalistPublish;
    }

    public void setEnableJournalistPublish(int enableJournalistPublish) {
        this.enableJournalistPublish = enableJournalistPublish;
    }

    public int getEnableBabyStory() {
        return enableBabyStory;
    }

    public void setEnableBabyStory(int enableBabyStory) {
        this.enableBabyStory = enableBabyStory;
    }

    public int getEnableCasualGames() {
        return enableCasualGames;
    }

    public void setEnableCasualGames(int enableCasualGames) {
        this.enableCasualGames = enableCasualGames;
    }

    public int getEnableDashboard() {
        return enableDashboard;
    }

    public void setEnableDashboard(int enableDashboard) {
        this.enableDashboard = enableDashboard;
    }

    public int getLoanMoneyEntranceEnable() {
        return loanMoneyEntranceEnable;
    }

    public void setLoanMoneyEntranceEnable(int loanMoneyEntranceEnable) {
        this.loanMoneyEntranceEnable = loanMoneyEntranceEnable;
    }

    public String getLoanMoneyEntranceUrl() {
        return loanMoneyEntranceUrl;
    }

    public void setLoanMoneyEntranceUrl(String loanMoneyEntranceUrl) {
        this.loanMoneyEntranceUrl = loanMoneyEntranceUrl;
    }

    public int getThirdpartyImageCaptchaStatus() {
        return thirdpartyImageCaptchaStatus;
    }

    public void setThirdpartyImageCaptchaStatus(int thirdpartyImageCaptchaStatus) {
        this.thirdpartyImageCaptchaStatus = thirdpartyImageCaptchaStatus;
    }

    public int getAiHeadEnableAndroid() {
        return aiHeadEnableAndroid;
    }

    public void setAiHeadEnableAndroid(int aiHeadEnableAndroid) {
        this.aiHeadEnableAndroid = aiHeadEnableAndroid;
    }

    public int getImageCaptchaStatus() {
        return imageCaptchaStatus;
    }

    public void setImageCaptchaStatus(int imageCaptchaStatus) {
        this.imageCaptchaStatus = imageCaptchaStatus;
    }

    public int getOneBtnLoginStatus() {
        return oneBtnLoginStatus;
    }

    public void setOneBtnLoginStatus(int oneBtnLoginStatus) {
        this.oneBtnLoginStatus = oneBtnLoginStatus;
    }

    public int getToolsActivatedStatus() {
        return toolsActivatedStatus;
    }

    public void setToolsActivatedStatus(int toolsActivatedStatus) {
        this.toolsActivatedStatus = toolsActivatedStatus;
    }

    public int getStarSkyMallActivatedStatus() {
        return starSkyMallActivatedStatus;
    }

    public void setStarSkyMallActivatedStatus(int starSkyMallActivatedStatus) {
        this.starSkyMallActivatedStatus = starSkyMallActivatedStatus;
    }

    public int getIntegralListStatus() {
        return integralListStatus;
    }

    public void setIntegralListStatus(int integralListStatus) {
        this.integralListStatus = integralListStatus;
    }

    public boolean isRecommendUpdate() {
        return isRecommendUpdate;
    }

    /**
     * No "this." prefix is needed because the parameter drops the "is" prefix and so does not
     * shadow the field.
     */
    public void setRecommendUpdate(boolean recommendUpdate) {
        isRecommendUpdate = recommendUpdate;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public int getLogoStyle() {
        return logoStyle;
    }

    public void setLogoStyle(int logoStyle) {
        this.logoStyle = logoStyle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    /**
     * Writes the isForceUpdate field; the parameter name differs, so the bare assignment reaches
     * the field.
     */
    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    /**
     * Returns 0 when no version code was set, since the field is a primitive int.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAiHeadJumpUrl() {
        return aiHeadJumpUrl;
    }

    /**
     * Stored as given; no URL format check is made.
     */
    public void setAiHeadJumpUrl(String aiHeadJumpUrl) {
        this.aiHeadJumpUrl = aiHeadJumpUrl;
    }
}
