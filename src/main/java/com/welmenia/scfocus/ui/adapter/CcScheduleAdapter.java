/*
 * Shows a match schedule from CcScheduleModel items: time, stage, both teams with scores and
 * logos, a live-state area, an optional slogan, and a date header shown only where the date
 * changes. The live area shows one of three panels chosen by the live info's status. A logged-in
 * user can toggle a reservation there; the toggle is reported to the listener, flipped locally and
 * redrawn. Login state comes from the UserManager singleton, and a logged-out tap asks the
 * listener for login instead. Tapping a row that has live info opens the live page.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.CcScheduleModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.databinding.ItemCcScheduleBinding;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;

public class CcScheduleAdapter extends BaseAdapter<CcScheduleAdapter.MyViewHolder, CcScheduleModel> {
    private Activity mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, every row hides its date header. It is read only at bind time, so changing it
     * shows only after rows are rebound.
     */
    private boolean isHideDate;

    public void setHideDate(boolean hideDate) {
        isHideDate = hideDate;
    }

    public CcScheduleAdapter(Activity context) {

        mContext = context;

    }

    /**
     * 自定义监听器接口
     */

    public interface OnItemClickListener {
        void onLiveSub(LiveDetailModel liveModel);

        void needLogin();

    }

    /**
     * 点击事件注册方法
     */

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ItemCcScheduleBinding inflate = ItemCcScheduleBinding.inflate(from, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed. The row's fields are then reset
        // to an empty state, and this pass sets no click listeners.
        try {


            CcScheduleModel ccScheduleModel = mData.get(position);
            // A formatted time of exactly "00:00" is replaced by the "--:--" placeholder, so a
            // real midnight time is shown the same way.
            String defaultTime = TimeUtil.formatChatRoomTime(ccScheduleModel.getPlanMatchTime());
            if (defaultTime.equals("00:00")) {
                defaultTime = "--:--";
            }
            holder.binding.tvTimeHour.setText(defaultTime);
            holder.binding.tvStageName.setText(ccScheduleModel.getStageName());
            holder.binding.tvHomeName.setText(ccScheduleModel.getHomeTeamName());
            // An empty or null score is shown as a single dash; the away score below follows the
            // same rule.
            if (TextUtils.isEmpty(ccScheduleModel.getHomeScore())) {
                holder.binding.tvHomeScore.setText("-");
            } else {
                holder.binding.tvHomeScore.setText(ccScheduleModel.getHomeScore());
            }
            ImageUtil.setNewsImage(mContext, ccScheduleModel.getHomeTeamLogoUrl(), holder.binding.ivHomeAvatar);


            holder.binding.tvAwayName.setText(ccScheduleModel.getAwayTeamName());
            if (TextUtils.isEmpty(ccScheduleModel.getAwayScore())) {
                holder.binding.tvAwayScore.setText("-");
            } else {
                holder.binding.tvAwayScore.setText(ccScheduleModel.getAwayScore());
            }

            ImageUtil.setNewsImage(mContext, ccScheduleModel.getAwayTeamLogoUrl(), holder.binding.ivAwayAvatar);

            // Without live info no live panel shows. The replay panel is INVISIBLE rather than
            // GONE, so it still takes up its layout space.
            if (ccScheduleModel.getLiveInfo() == null) {

                holder.binding.llSubLive.setVisibility(View.GONE);
                holder.binding.llLiveBack.setVisibility(View.INVISIBLE);
                holder.binding.llLiving.setVisibility(View.GONE);
            } else {
                // Status 0 shows the reservation panel, status 2 the replay panel, and any other
                // value the live panel; each branch sets all three, so exactly one is visible.
                if (ccScheduleModel.getLiveInfo().getStatus() == 0) {
                    holder.binding.llSubLive.setVisibility(View.VISIBLE);
                    holder.binding.llLiveBack.setVisibility(View.GONE);
                    holder.binding.llLiving.setVisibility(View.GONE);
                    // reserved == 1 draws the gray reserved style with its gray icon; any other
                    // value draws the blue reservation style with white text and icon.
                    if (ccScheduleModel.getLiveInfo().getReserved() == 1) {
                        holder.binding.llSubLive.setBackgroundResource(R.drawable.bg_corner100_gray);
                        //已预约
                        holder.binding.tvSub.setText("已预约");
                        holder.binding.tvSub.setTextColor(ContextCompat.getColor(mContext, R.color.grayBFB));
                        holder.binding.ivSub.setImageResource(R.drawable.ic_cc_time_gray);
                    } else {
                        holder.binding.llSubLive.setBackgroundResource(R.drawable.bg_corner100_blue);
                        holder.binding.tvSub.setText("预约直播");
                        holder.binding.tvSub.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
                        holder.binding.ivSub.setImageResource(R.drawable.ic_cc_time_white);
                    }
                } else if (ccScheduleModel.getLiveInfo().getStatus() == 2) {
                    holder.binding.llSubLive.setVisibility(View.GONE);
                    holder.binding.llLiveBack.setVisibility(View.VISIBLE);
                    holder.binding.llLiving.setVisibility(View.GONE);
                } else {
                    holder.binding.llSubLive.setVisibility(View.GONE);
                    holder.binding.llLiveBack.setVisibility(View.GONE);
                    holder.binding.llLiving.setVisibility(View.VISIBLE);
                }
            }
            //显示比赛看点
            if (!TextUtils.isEmpty(mData.get(position).getSlogan()) && (mData.get(position).getScheduleStatus() == 0)) {
                holder.binding.tvSlogan.setText(mData.get(position).getSlogan());
                holder.binding.tvSlogan.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvSlogan.setVisibility(View.GONE);
            }

            if (isHideDate) {
                holder.binding.tvDate.setVisibility(View.GONE);
            } else {


                //显示时间
                String lastDateValue = "";
                lastDateValue = TimeUtil.string2ccText(ccScheduleModel.getPlanMatchTime());
                // Row 0 always shows its date. Each later row shows its date only when the date
                // text differs from the previous row's; for example, dates A, A, B put headers on
                // rows 0 and 2.
                if (position == 0) {
                    //第一个
                    holder.binding.tvDate.setVisibility(View.VISIBLE);
                    holder.binding.tvDate.setText(lastDateValue);
                } else {
                    //非第一个
                    String nextDateValue = TimeUtil.string2ccText(mData.get(position - 1).getPlanMatchTime());
                    if (nextDateValue.equals(lastDateValue)) {
                        //与上一天相同
                        holder.binding.tvDate.setVisibility(View.GONE);
                    } else {
                        //与上一天不相同
                        holder.binding.tvDate.setVisibility(View.VISIBLE);
                        holder.binding.tvDate.setText(lastDateValue);
                    }
                }

            }
            //预约点击事件
            holder.binding.llSubLive.setOnClickListener(view -> {
                // Logged-out taps go only to needLogin and change neither the data nor the row.
                if (UserManager.getInstance().isLoginS()){
                    // The position is read at tap time, so it matches the current list even after
                    // items move.
                    int layoutPosition = holder.getLayoutPosition();
                    CcScheduleModel ccScheduleModel1 = mData.get(layoutPosition);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onLiveSub(ccScheduleModel1.getLiveInfo());
                    }
                    // The flag is flipped locally right after the listener call, so the row
                    // redraws in its new style without waiting for any reply: 1 becomes 0, and 0
                    // or any other value becomes 1.
                    if (ccScheduleModel1.getLiveInfo().getReserved() == 1) {
                        ccScheduleModel1.getLiveInfo().setReserved(0);

                    } else {
                        ccScheduleModel1.getLiveInfo().setReserved(1);
                    }
                    notifyItemChanged(layoutPosition);
                }else {
                    mOnItemClickListener.needLogin();
                }
            });


            //点击跳转直播页
            holder.itemView.setOnClickListener(view -> {

                int layoutPosition = holder.getLayoutPosition();
                CcScheduleModel ccScheduleModel1 = mData.get(layoutPosition);
                // Rows without live info ignore taps; otherwise the live id and style are passed
                // to SkipUtil to open the page.
                if (ccScheduleModel1.getLiveInfo() != null) {

                    SkipUtil.skipToLivePage(mContext, ccScheduleModel1.getLiveInfo().getId(), ccScheduleModel1.getLiveInfo().getStyle());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvTimeHour.setText("--:--");
            holder.binding.tvStageName.setText("");
            holder.binding.tvHomeName.setText("");
            holder.binding.tvHomeScore.setText("-");
            // Clearing both logos keeps a recycled holder from showing the previous row's team
            // images.
            holder.binding.ivHomeAvatar.setImageDrawable(null);
            holder.binding.tvAwayName.setText("");
            holder.binding.tvAwayScore.setText("-");
            holder.binding.ivAwayAvatar.setImageDrawable(null);
            holder.binding.llSubLive.setVisibility(View.GONE);
            // Matches the no-live-info state, where the replay panel keeps its space.
            holder.binding.llLiveBack.setVisibility(View.INVISIBLE);
            holder.binding.llLiving.setVisibility(View.GONE);
            holder.binding.tvSlogan.setVisibility(View.GONE);
            holder.binding.tvDate.setVisibility(View.GONE);
        }


    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated view binding that holds every view the bind step touches, so no findViewById
         * lookups happen per bind.
         */
        ItemCcScheduleBinding binding;

        public MyViewHolder(ItemCcScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
