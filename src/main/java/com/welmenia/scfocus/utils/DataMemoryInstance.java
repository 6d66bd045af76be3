/*
 * Holds app-wide in-memory data shared between screens in one lazily created instance: the channel
 * list, detail and appointment URLs, programme lists, a search item and a flag for changed
 * appointments. The fields are public, so writes through them and through the setters reach the
 * same state.
 */
package com.welmenia.scfocus.utils;

import com.welmenia.scfocus.beans.ChannelMainItem;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingData;

import java.util.ArrayList;
import java.util.List;

public class DataMemoryInstance {

    public static DataMemoryInstance instance;

    /**首页的请求接口栏目*/
    public ArrayList<ChannelMainItem> channelUrlList;
    public String detailUrl;
    public List<NewsData> programmeDatas;
    public List<XCLivingData> recProgrammeDatas;
    /**预约直播接口url*/
    public String appointUrl;

    /**
     * Starts false and changes only when a caller sets it through the setter or the field.
     */
    public boolean isChangeAppoint = false;

    public NewsData searchData;

    /**
     * Creates the instance on the first call and returns the same one afterwards until setInstance
     * replaces it.
     */
    public static DataMemoryInstance getInstance(){
        if (instance == null){
            instance = new DataMemoryInstance();
        }

        return instance;
    }

    /**
     * Private, so the instance is obtained through getInstance.
     */
    private DataMemoryInstance(){}

    /**
     * Replaces the shared instance; passing null makes the next getInstance build an empty one.
     */
    public static void setInstance(DataMemoryInstance instance) {
        DataMemoryInstance.instance = instance;
    }

    public boolean isChangeAppoint() {
        return isChangeAppoint;
    }

    public void setChangeAppoint(boolean changeAppoint) {
        isChangeAppoint = changeAppoint;
    }

    public ArrayList<ChannelMainItem> getChannelUrlList() {
        return channelUrlList;
    }

    public void setChannelUrlList(ArrayList<ChannelMainItem> channelUrlList) {
        this.channelUrlList = channelUrlList;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public List<NewsData> getProgrammeDatas() {
        return programmeDatas;
    }

    public void setProgrammeDatas(List<NewsData> programmeDatas) {
        this.programmeDatas = programmeDatas;
    }

    public List<XCLivingData> getRecProgrammeDatas() {
        return recProgrammeDatas;
    }

    public void setRecProgrammeDatas(List<XCLivingData> recProgrammeDatas) {
        this.recProgrammeDatas = recProgrammeDatas;
    }

    public String getAppointUrl() {
        return appointUrl;
    }

    public void setAppointUrl(String appointUrl) {
        this.appointUrl = appointUrl;
    }

    public NewsData getSearchData() {
        return searchData;
    }

    public void setSearchData(NewsData searchData) {
        this.searchData = searchData;
    }
}
