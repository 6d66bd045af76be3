/*
 * Serializable vote payload. voteVo carries the vote's header data in a nested VoteIntro, and
 * voteOptionVoList holds its VoteOption entries. Three string constants name status codes, and the
 * fields are reached through plain accessors without checks.
 */
package com.welmenia.scfocus.beans.response;

import com.welmenia.scfocus.beans.VoteOption;

import java.io.Serializable;
import java.util.List;

public class VoteResponse implements Serializable {

    /**
     * These constants are Strings, while VoteIntro.getStatus returns an int, so comparing them
     * needs a conversion such as String.valueOf(status).equals(VOTE_END). Nothing in this class
     * does that comparison.
     */
    public static final String VOTE_START = "0";
    public static final String VOTE_PROCESSING = "1";
    public static final String VOTE_END = "2";

    private VoteIntro voteVo;
    private List<VoteOption> voteOptionVoList;

    public List<VoteOption> getVoteOptionVoList() {
        return voteOptionVoList;
    }

    public void setVoteOptionVoList(List<VoteOption> voteOptionVoList) {
        this.voteOptionVoList = voteOptionVoList;
    }

    public VoteIntro getVoteVo() {
        return voteVo;
    }

    public void setVoteVo(VoteIntro voteVo) {
        this.voteVo = voteVo;
    }

    /**
     * Must stay Serializable, because the outer Serializable response holds it in voteVo.
     */
    public static class VoteIntro implements Serializable{

        private String id;
        private int total;
        /**
         * Has only a getter, so its value is the default 0 unless assigned reflectively.
         */
        private int status;
        private String title;
        private int maxSelected;
        /**
         * An int read through getIsVoted; its values are not interpreted here.
         */
        private int isVoted;
        private String voteAvailable;
        /**
         * Kept as a raw string; no date parsing or format check happens here.
         */
        private String endDate;

        public int getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMaxSelected() {
            return maxSelected;
        }

        public void setMaxSelected(int maxSelected) {
            this.maxSelected = maxSelected;
        }

        public int getIsVoted() {
            return isVoted;
        }

        public void setIsVoted(int isVoted) {
            this.isVoted = isVoted;
        }

        public String getVoteAvailable() {
            return voteAvailable;
        }

        public void setVoteAvailable(String voteAvailable) {
            this.voteAvailable = voteAvailable;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
