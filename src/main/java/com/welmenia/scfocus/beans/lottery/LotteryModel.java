/*
 * Carries one lottery activity together with the live stream it belongs to, its time window, the
 * current user's status, the prize, the way to take part, an address record and the user. Every
 * field is reached through a plain getter and setter pair, and none of them checks its value.
 */
package com.welmenia.scfocus.beans.lottery;

import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.beans.model.LiveModel;

import java.io.Serializable;

public class LotteryModel implements Serializable {

    private String id;
    /**
     * The live stream this lottery is attached to.
     */
    private LiveModel liveListVo;


    /**
     * Start and end times are kept as raw strings; this class does not parse them.
     */
    private String startTime;
    private String endTime;
    /**
     * 用户查询的当前红包活动状态
     未开始：1
     未加入：2
     已加入：3
     未中奖：4
     中奖：5
     */
    private int userStatus;


    //描述：红包内容
    private LotteryDetailModel drawPrize;
    //描述：抽奖方式
    private LotteryReasonModel drawCondition;


    /**
     * The address record held for this draw, kept next to the prize and the draw condition.
     */
    private LotteryAddress drawAcceptVo;

    /**
     * The user tied to this lottery record.
     */
    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public LiveModel getLiveListVo() {
        return liveListVo;
    }

    public void setLiveListVo(LiveModel liveListVo) {
        this.liveListVo = liveListVo;
    }

    public LotteryAddress getDrawAcceptVo() {
        return drawAcceptVo;
    }

    public void setDrawAcceptVo(LotteryAddress drawAcceptVo) {
        this.drawAcceptVo = drawAcceptVo;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public LotteryDetailModel getDrawPrize() {
        return drawPrize;
    }

    public void setDrawPrize(LotteryDetailModel drawPrize) {
        this.drawPrize = drawPrize;
    }

    public LotteryReasonModel getDrawCondition() {
        return drawCondition;
    }

    public void setDrawCondition(LotteryReasonModel drawCondition) {
        this.drawCondition = drawCondition;
    }

    /**
     * These constants match the userStatus codes described above, so compare getUserStatus()
     * against them. A new instance has userStatus 0, which matches none of them.
     */
    public static final int NOT_START = 1;//未开始
    public static final int NOT_JOIN = 2;//未加入
    public static final int JOIN = 3;//已加入
    public static final int NOT_WIN = 4;//未中奖状态
    public static final int WIN = 5;//已中奖状态


}
