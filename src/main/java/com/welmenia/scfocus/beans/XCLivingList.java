/*
 * Carries the paging numbers pageIndex and pageAll together with a list of XCLivingData channels
 * and an ArrayList of NewsData items, with plain accessors and no checks that tie the numbers to
 * the lists.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XCLivingList implements Serializable {

    private int pageIndex;

    private int pageAll;

    private List<XCLivingData> channel;

    /**
     * Declared as ArrayList rather than List, so setNewsList accepts only that class and its
     * subclasses.
     */
    private ArrayList<NewsData> newsList;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageAll() {
        return pageAll;
    }

    public void setPageAll(int pageAll) {
        this.pageAll = pageAll;
    }

    public List<XCLivingData> getChannel() {
        return channel;
    }

    public void setChannel(List<XCLivingData> channel) {
        this.channel = channel;
    }


    public ArrayList<NewsData> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsData> newsList) {
        this.newsList = newsList;
    }

    /**
     * Prints both lists through their elements' own toString, so output grows with every channel
     * and news item held.
     */
    @Override
    public String toString() {
        return "XCLivingList{" +
                "pageIndex=" + pageIndex +
                ", pageAll=" + pageAll +
                ", channel=" + channel +
                ", newsList=" + newsList +
                '}';
    }
}
