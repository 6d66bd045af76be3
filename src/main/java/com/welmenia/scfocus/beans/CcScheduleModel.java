/*
 * Read-only view of one scheduled football match: every field has only a getter, so code outside
 * can't change any value once the object exists. A match links to its live room through a
 * LiveDetailModel.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.LiveDetailModel;

import java.io.Serializable;

/**
 * One match of the football schedule. Scores are strings and stay empty before the match;
 * liveInfo is null when the match has no live room.
 */
public class CcScheduleModel implements Serializable {

    private String planMatchTime;
    private String stageName;
    private String homeTeamName;
    /**
     * homeScore and awayScore are strings, so an empty value before the match stays distinct from
     * a score of "0". Check for empty before treating either as a number.
     */
    private String homeScore;
    private String homeTeamLogoUrl;
    private String awayTeamName;
    private String awayScore;
    private String awayTeamLogoUrl;
    /**
     * Check for null before opening a live room from a schedule row.
     */
    private LiveDetailModel liveInfo;
    private String slogan;
    /**
     * An int status with no setter. The shown code gives no meaning to its values.
     */
    private int scheduleStatus;

    public String getPlanMatchTime() {
        return planMatchTime;
    }

    public String getStageName() {
        return stageName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public LiveDetailModel getLiveInfo() {
        return liveInfo;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }
}
