/*
 * Binds live-stream search results into rows showing a cover, a title and three badges: VR,
 * multiple streams and live status. Taps go to an optional listener with the tapped index and
 * model. Each bind reports a search exposure carrying the result category from the penetrated
 * values and a 1-based position.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.ui.adapter.holder.LiveHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面  直播----适配器
 *
 */
public class SearchLiveAdapter extends RecyclerView.Adapter<LiveHolder> implements Penetrate {

    public static final String TAG = "SearchLiveAdapter";
    private Context mContext;
    private List<LiveModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Search keyword set by the caller. It is read only during binding, so changing it does not
     * rebind existing rows.
     */
    private String mKeyword;

    public SearchLiveAdapter(Context context) {
        mContext = context;
    }
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the caller's list by reference. A null list gives an item count of 0.
     */
    public void setData(List<LiveModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_search, parent, false);
        return new LiveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveHolder holder, int position) {
        LiveModel liveModel = mData.get(position);
        ImageUtil.setNewsImage(mContext, liveModel.getCover(), holder.mIvCover);

        if (!TextUtils.isEmpty(mKeyword) && mData.get(position).getTitle().contains(mKeyword)) {
            String txt = mData.get(position).getTitle();
            holder.mTvTitle.setText(txt);
        } else {
            holder.mTvTitle.setText(mData.get(position).getTitle());
        }

        // Each badge is set to VISIBLE or GONE on every bind, so recycled rows never keep a
        // previous item's badges.
        if (liveModel.getVr() == 1) {//1--VR
            holder.mTvTypeVr.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTypeVr.setVisibility(View.GONE);
        }

        // A stream size of 0 or 1 hides the multi-stream badge, and 2 or more shows it.
        if (liveModel.getStreamSize() > 1) {//streamSize 大于1:多画面
            holder.mTvTypeAngel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTypeAngel.setVisibility(View.GONE);
        }

        // Any status other than 1 hides the live badge.
        if (liveModel.getStatus()==1){//status 1:直播
            holder.mTypeLiving.setVisibility(View.VISIBLE);
        }else {
            holder.mTypeLiving.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing. The index is read at tap time from the layout
            // position.
            if (mOnItemClickListener != null) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onVideoClick(pos,mData.get(pos));
            }
        });

        // The position is sent as a string, so the third row sends "3". The last argument is
        // passed as null.
        TrackingExpendHelper.getInstance().searchExposure(holder.itemView,
                getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY),
                String.valueOf((position + 1)), // 从1开始
                mData.get(position).getId(),
                null);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public interface OnItemClickListener {
        void onVideoClick(int pos ,LiveModel model);
    }

}
