/*
 * Shows one poll from a VoteResponse: its title, a single- or multi-choice label, the end date,
 * and option bars in a MatchSupportProgressBar, plus a submit button. Nothing is shown until
 * setVoteResponse is called. It rebuilds checkMap (option index to selected) from each option's
 * isVoted flag, then picks a state from getVoteAvailable and getIsVoted. Only the open,
 * not-yet-voted state wires tap handlers: option taps edit checkMap through resetCheckMap, and
 * submit checks the count and login before showing percentages and passing the selection to
 * OnVoteListener.
 */
package com.welmenia.scfocus.widget.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.MatchSupportProgressBar;

import java.util.ArrayList;
import java.util.List;

public class VoteView extends LinearLayout {
    private TextView tvVoteTitle;
    private TextView tvVoteDate;
    private MatchSupportProgressBar voteProgress;
    private VoteResponse voteResponse;
    private TextView tvSendVote;
    private TextView tvType;
    /**
     * Keys are the option indices 0..n-1. The code reads and writes by position with valueAt and
     * setValueAt, which works because ArrayMap keeps Integer keys in ascending hash order, so
     * position i holds key i.
     */
    private ArrayMap<Integer, Boolean> checkMap;
    private OnVoteListener onVoteListener;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public VoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this layout lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_vote, this, true);
        tvVoteTitle = findViewById(R.id.tv_vote_title);
        tvVoteDate = findViewById(R.id.tv_vote_date);
        voteProgress = findViewById(R.id.vote_progress);
        tvSendVote = findViewById(R.id.tv_send_vote);
        tvType = findViewById(R.id.tv_vote_type);

    }

    public void setVoteResponse(VoteResponse voteResponse) {
        this.voteResponse = voteResponse;
        initView();
    }
    public void setOnVoteListener(OnVoteListener onVoteListener) {
        this.onVoteListener=onVoteListener;
    }
    private void initView() {
        // A new map on every call drops any selection made against an earlier response.
        checkMap = new ArrayMap<>();
        tvVoteTitle.setText(voteResponse.getVoteVo().getTitle());
        if (voteResponse.getVoteVo().getMaxSelected() == 1) tvType.setText("单选");
        else tvType.setText("多选");
        // Reformats the end date from a full timestamp pattern to a year-month-day display
        // pattern.
        tvVoteDate.setText(TimeUtil.string2string(voteResponse.getVoteVo().getEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        voteProgress.setTagTextList(getTagList(voteResponse.getVoteOptionVoList()));

        for (int i = 0; i < voteResponse.getVoteOptionVoList().size(); i++) {
            checkMap.put(i, voteResponse.getVoteOptionVoList().get(i).isVoted());
        }

        if (voteResponse.getVoteVo().getVoteAvailable().equals("2")) {//不可投票
            voteProgress.setItemStatus(checkMap);
            voteProgress.setPercentState(getPercentList(voteResponse, checkMap, false), false);
            setTvBtnVote("投票已结束", false);
        } else if (voteResponse.getVoteVo().getVoteAvailable().equals("1")) {//可投票
            if (voteResponse.getVoteVo().getIsVoted() == 1) {//已投票
                voteProgress.setItemStatus(checkMap);
                voteProgress.setPercentState(getPercentList(voteResponse, checkMap, false), false);
                setTvBtnVote("已完成投票", false);
            } else {
                // The callback gives the index of the tapped option.
                voteProgress.setOnRightTextClickListener(switchItem -> {
                    resetCheckMap(voteResponse.getVoteVo().getMaxSelected(), switchItem);
                    voteProgress.setItemStatus(checkMap);
                });
                tvSendVote.setOnClickListener(view -> {//进行投票
                    int sum = 0;
                    for (int i = 0; i < checkMap.size(); i++) {
                        if (checkMap.valueAt(i)) sum++;
                    }
                    //大于最大可投票
                    if (sum > voteResponse.getVoteVo().getMaxSelected()) {
                        ToastUtils.showShort("只能选择"+voteResponse.getVoteVo().getMaxSelected()+"个");
                        return;
                    }
                    if (UserManager.getInstance().isLoginS()) {
                        // Percentages are updated locally, counting the user's picks, before the
                        // listener gets the vote.
                        voteProgress.setPercentState(getPercentList(voteResponse, checkMap, true), true);
                        setTvBtnVote("已完成投票", false);
                        onVoteListener.onVote(voteResponse.getVoteVo().getId(),voteResponse.getVoteOptionVoList(),checkMap);
                    } else {
                        onVoteListener.onLogin();
                    }
                });
                // The button starts disabled and is only enabled by resetCheckMap once some option
                // is selected.
                tvSendVote.setClickable(false);
            }
        }
    }

    //判断投票的勾选规则
    private void resetCheckMap(int maxCount, int switchItem) {
        // Tapping a selected option clears it. Tapping another option selects it alone, e.g.
        // {0:false,1:true,2:false} with a tap on 2 becomes {0:false,1:false,2:true}.
        if (maxCount == 1) {//单选
            if (checkMap.valueAt(switchItem)) {
                checkMap.setValueAt(switchItem, false);
            } else {
                if (switchItem < checkMap.size()) {
                    for (int item : checkMap.keySet()) {
                        if (item == switchItem) checkMap.setValueAt(item, true);
                        else checkMap.setValueAt(item, false);
                    }
                }
            }
        } else {//多选
            // In multi-choice mode a tap toggles only that option.
            checkMap.setValueAt(switchItem, !checkMap.valueAt(switchItem));
        }
        boolean anyChecked = false;
        for (int i = 0; i < checkMap.size(); i++) {
            anyChecked |= checkMap.valueAt(i);
        }
        // The button is enabled only while at least one option is selected, so clearing the last
        // one disables it again.
        if (anyChecked) {
            setTvBtnVote(null, true);
        } else {
            setTvBtnVote(null, false);
        }

    }

    //拼接选项名称标签，以分号分隔
    private String getTagList(List<VoteOption> voteOptions) {
        // Joins option names with semicolons and no trailing separator, e.g. "A", "B", "C" gives
        // "A;B;C". An empty list gives "".
        String tagString = "";
        for (int i = 0; i < voteOptions.size(); i++) {
            tagString += voteOptions.get(i).getOptionName();
            if (i != voteOptions.size() - 1) {
                tagString += ";";
            }
        }
        return tagString;
    }

    //返回加上投票数的百分比集合
    private ArrayList<String> getPercentList(VoteResponse voteResponse, ArrayMap<Integer, Boolean> checkMap, boolean countOwnPicks) {
        ArrayList<String> pencelList = new ArrayList<>();
        int totoalNUm = voteResponse.getVoteVo().getTotal();//默认票数
        int sum = 0;
        // Each selected option adds one vote to the total, as if the user's ballot were already
        // counted.
        if(countOwnPicks){
            for (int i = 0; i < this.checkMap.size(); i++) {
                if (checkMap.valueAt(i)) ++totoalNUm;
            }
        }
        for (int i = 0; i < voteResponse.getVoteOptionVoList().size(); i++) {
            sum = voteResponse.getVoteOptionVoList().get(i).getCount();
            if (countOwnPicks&&checkMap.valueAt(i)) sum++;
            // Example: total 9 with one pick on an option counted 4 gives total 10 and sum 5, so
            // 50 is formatted. A zero count yields "0" without dividing.
            pencelList.add(sum == 0 ? "0" : StringUtils.twoDecToString(sum * 100.0f / totoalNUm));
        }
        return pencelList;
    }

    private void setTvBtnVote(String text, boolean enabled) {
        // A null or empty text keeps the current label, which lets resetCheckMap change only the
        // enabled look.
        if (!TextUtils.isEmpty(text)) {
            tvSendVote.setText(text);
        }
        // Text colour is the same in both states; only the background and clickability show
        // whether the button is enabled.
        if (enabled) {
            tvSendVote.setTextColor(getResources().getColor(R.color.white_no_dark));
            tvSendVote.setBackgroundColor(getContext().getResources().getColor(R.color.main_color));
            tvSendVote.setClickable(true);
        } else {
            tvSendVote.setTextColor(getResources().getColor(R.color.white_no_dark));
            tvSendVote.setBackgroundColor(getContext().getResources().getColor(R.color.main_color24));
            tvSendVote.setClickable(false);
        }
    }

    public interface OnVoteListener{
        /**
         * Receives the vote id, the full option list, and the index-to-selected map built by this
         * view.
         */
        void onVote(String voteI,List<VoteOption> option,ArrayMap<Integer, Boolean> checkMap);
        /**
         * Called instead of onVote when the user is not logged in at submit time.
         */
        void onLogin();
    }
}
