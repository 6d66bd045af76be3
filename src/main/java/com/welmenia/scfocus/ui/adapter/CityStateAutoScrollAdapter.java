/*
 * Feeds a seemingly endless strip of round creator avatars. The item count is Integer.MAX_VALUE
 * whenever ListUtils.isListValued accepts the list, and each position wraps back onto the list by
 * remainder.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.List;

public class CityStateAutoScrollAdapter extends RecyclerView.Adapter<CityStateAutoScrollAdapter.MyViewHolder> {

    private final Context mContext;
    private List<CreatorModel> mCreators;
    private int index;

    public CityStateAutoScrollAdapter(Context context, int index) {
        this.mContext = context;
        this.index = index;
    }

    /**
     * Replaces the creators and rebinds every position.
     */
    public void setData(List<CreatorModel> data) {
        mCreators = data;
        notifyDataSetChanged();
    }

    @Override
    public CityStateAutoScrollAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_auto_scroll, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityStateAutoScrollAdapter.MyViewHolder holder, int position) {
        // Positions map by remainder; e.g. with 3 creators, position 7 shows creator 7 % 3 = 1,
        // the second one. Binding only happens when getItemCount is non-zero, which needs
        // ListUtils.isListValued to accept the list.
        CreatorModel data = mCreators.get(position % mCreators.size());
        ImageUtil.circleImg(mContext, data.getVcSmallImg(), holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        // An unset or rejected list gives zero rows, so the remainder is never taken over that
        // list.
        if (ListUtils.isListValued(mCreators)) {
            return Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView ivAvatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
