/*
 * Holds one item inside a component as a serializable bean. Common display fields (id, type,
 * titles, cover and media addresses) sit beside typed payload slots for news, live, node, program,
 * program date, video groups and episodes, tags and a Pandatt link. Nothing here selects a slot;
 * each getter returns exactly what was set. For Java serialization to succeed, every non-null
 * nested object must itself be serializable.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.program.ProgramDate;

import java.io.Serializable;
import java.util.List;

public class BaseComponentItemBean implements Serializable {

    /**
     * The id is kept as a string, not a number.
     */
    private String id;
    /**
     * An int, so an item with no type set reads as 0.
     */
    private int contentType;

    /**
     * Display titles are kept apart from showTitle; the bean does not relate the two.
     */
    private String displayTitle;
    private String displaySubTitle;

    private String coverImg;
    private String mediaUrl;

    private String showTitle;

    /**
     * Payload slots follow; any number of them may be set, and unset ones stay null.
     */
    private NewsItemModel news;

    private LiveDetailModel live;

    private PageConfigModel node;

    /**
     * Program and programDate are independent fields; setting one leaves the other untouched.
     */
    private Program program;

    private ProgramDate programDate;

    /**
     * Variety, documentaryVo and collection all use VideoGroupBean, and the two episode slots both
     * use VideoEpisodeBean, so the field rather than the type tells them apart.
     */
    private VideoGroupBean variety;

    private VideoEpisodeBean varietyEpisode;

    private VideoGroupBean documentaryVo;

    private VideoEpisodeBean documentaryEpisodeVo;

    private VideoGroupBean collection;

    /**
     * Returned and stored by reference, so changing the list from outside changes this item's
     * tags.
     */
    private List<VideoTagBean> tags;

    /**
     * Typed as PandaPodModel even though the field name differs from the type name.
     */
    private PandaPodModel pandattThirdlink;

    /**
     * A plain string with no format check in this bean.
     */
    private String cusTagImgUrl;

    public ProgramDate getProgramDate() {
        return programDate;
    }

    public void setProgramDate(ProgramDate programDate) {
        this.programDate = programDate;
    }

    public PageConfigModel getNode() {
        return node;
    }

    public void setNode(PageConfigModel node) {
        this.node = node;
    }

    public VideoGroupBean getCollection() {
        return collection;
    }

    public void setCollection(VideoGroupBean collection) {
        this.collection = collection;
    }

    public List<VideoTagBean> getTags() {
        return tags;
    }

    public void setTags(List<VideoTagBean> tags) {
        this.tags = tags;
    }

    public PandaPodModel getPandattThirdlink() {
        return pandattThirdlink;
    }

    public void setPandattThirdlink(PandaPodModel pandattThirdlink) {
        this.pandattThirdlink = pandattThirdlink;
    }

    public String getCusTagImgUrl() {
        return cusTagImgUrl;
    }

    public void setCusTagImgUrl(String cusTagImgUrl) {
        this.cusTagImgUrl = cusTagImgUrl;
    }

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public VideoGroupBean getVariety() {
        return variety;
    }

    public void setVariety(VideoGroupBean variety) {
        this.variety = variety;
    }

    public VideoEpisodeBean getVarietyEpisode() {
        return varietyEpisode;
    }

    public void setVarietyEpisode(VideoEpisodeBean varietyEpisode) {
        this.varietyEpisode = varietyEpisode;
    }

    public VideoGroupBean getDocumentaryVo() {
        return documentaryVo;
    }

    public void setDocumentaryVo(VideoGroupBean documentaryVo) {
        this.documentaryVo = documentaryVo;
    }

    public VideoEpisodeBean getDocumentaryEpisodeVo() {
        return documentaryEpisodeVo;
    }

    public void setDocumentaryEpisodeVo(VideoEpisodeBean documentaryEpisodeVo) {
        this.documentaryEpisodeVo = documentaryEpisodeVo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplaySubTitle() {
        return displaySubTitle;
    }

    public void setDisplaySubTitle(String displaySubTitle) {
        this.displaySubTitle = displaySubTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public NewsItemModel getNews() {
        return news;
    }

    public void setNews(NewsItemModel news) {
        this.news = news;
    }

    public LiveDetailModel getLive() {
        return live;
    }

    public void setLive(LiveDetailModel live) {
        this.live = live;
    }
}
