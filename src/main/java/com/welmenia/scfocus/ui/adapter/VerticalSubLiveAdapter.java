/*
 * Binds banner pages for upcoming live streams, each showing a title, start time, date and a
 * subscribe button whose look follows a subscription row stored locally under the live's id.
 * Binding reads that row to pick the subscribed style (gray, no icon) or the unsubscribed style
 * (blue with a clock icon). Tapping the button reads the row again, then adds or deletes it, and
 * switches the style only if the database call succeeds. Tapping the page opens the live page and
 * logs a click, and every bind logs an exposure; both carry the row from the penetrate values and
 * a 1-based column. setContext must run before any page binds.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.sql.SQLException;
import java.util.List;

public class VerticalSubLiveAdapter extends BannerAdapter<LiveDetailModel, VerticalSubLiveAdapter.TopLineHolder> implements Penetrate {
    /**
     * Used for strings, colors, drawables and navigation in every bind and click; it stays null
     * until setContext is called.
     */
    private Context mContext;
    public VerticalSubLiveAdapter(List<LiveDetailModel> mDatas) {
        super(mDatas);
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {


        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_live_sub_banner));
    }

    @Override
    public void onBindView(TopLineHolder holder, LiveDetailModel data, int position, int size) {
        holder.title.setText(data.getTitle());
        // Time and date both come from the same start time, which TimeUtil formats in two ways.
        holder.time.setText(TimeUtil.formatLiveSubTime(data.getStartTime()));
        holder.date.setText(TimeUtil.formatLiveSubData(data.getStartTime()));
        // The row is looked up fresh on each bind, so a recycled holder shows the stored state of
        // the item now bound, because both branches set every style property.
        SubscribeLiveModel storedSubscription = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(data.getId());
        if(storedSubscription != null){
            // Subscribed style: the icon and its padding are cleared explicitly, since a recycled
            // holder may still carry the unsubscribed icon.
            holder.sub.setCompoundDrawables(null, null, null, null);
            holder.sub.setCompoundDrawablePadding(0);
            holder.sub.setText(mContext.getString(R.string.ordered));
            holder.sub.setBackgroundResource(R.drawable.bg_corner12_gray);
            holder.sub.setTextColor(ContextCompat.getColor(mContext, R.color.grayBFB));
        }else{
            Drawable img_left = ContextCompat.getDrawable(mContext, R.mipmap.ic_live_sub_time);
            // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
            // intrinsic width and height.
            img_left.setBounds(0, 0, img_left.getIntrinsicWidth(), img_left.getIntrinsicHeight());
            holder.sub.setCompoundDrawables(img_left, null, null, null);
            // The 4 passed to ScreenUtils.getTrueDp sets the gap between the clock icon and the
            // label.
            holder.sub.setCompoundDrawablePadding(ScreenUtils.getTrueDp(mContext, 4));
            holder.sub.setText(mContext.getString(R.string.order));
            holder.sub.setBackgroundResource(R.drawable.bg_corner100_blue14);
            holder.sub.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // Listeners are replaced on every bind, so taps on a recycled holder act on the data and
        // position that were just bound.
        holder.itemView.setOnClickListener(v ->{
            // Navigation happens before the click is logged; the column sent is position plus one,
            // so the first page reports column 1.
            SkipUtil.skipToLivePage(mContext, data.getId(), data.getStyle());
            //埋点
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()),
                    data.getId()
            );
        });

        holder.sub.setOnClickListener(v ->{
            // Queries again here instead of reusing storedSubscription, because earlier taps may have changed the
            // row since this item was bound.
            SubscribeLiveModel currentSubscription = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(data.getId());
            // With no stored row, a new one holding the title and this live's id is saved, and the
            // button then switches to the subscribed style.
            if(currentSubscription == null){
                SubscribeLiveModel model = new SubscribeLiveModel(data.getTitle());
                model.setId(data.getId());
                try {
                    // A SQLException is printed, and the button keeps its unsubscribed style.
                    DbService.getInstance().getSubscribeLiveDao().addOrUpdate(model);
                } catch (SQLException e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only after addOrUpdate returns without an exception.
                holder.sub.setCompoundDrawables(null, null, null, null);
                holder.sub.setCompoundDrawablePadding(0);
                holder.sub.setText(mContext.getString(R.string.ordered));
                holder.sub.setBackgroundResource(R.drawable.bg_corner12_gray);
                holder.sub.setTextColor(ContextCompat.getColor(mContext, R.color.grayBFB));
            }else{
                try {
                    // As with adding, a failed delete is printed, and the button keeps its
                    // subscribed style.
                    DbService.getInstance().getSubscribeLiveDao().delete(currentSubscription);
                } catch (SQLException e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only after delete succeeds; it restores the same unsubscribed style that
                // onBindView uses, icon bounds included.
                Drawable img_left = ContextCompat.getDrawable(mContext, R.mipmap.ic_live_sub_time);
                img_left.setBounds(0, 0, img_left.getIntrinsicWidth(), img_left.getIntrinsicHeight());
                holder.sub.setCompoundDrawables(img_left, null, null, null);
                holder.sub.setCompoundDrawablePadding(ScreenUtils.getTrueDp(mContext, 4));
                holder.sub.setText(mContext.getString(R.string.order));
                holder.sub.setBackgroundResource(R.drawable.bg_corner100_blue14);
                holder.sub.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });
        //曝光埋点
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()),
                data.getId());

    }

    static class TopLineHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rlContainer;

        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            // Registers the root for click tracking; the views below are then found by id in
            // item_live_sub_banner.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            rlContainer = itemView.findViewById(R.id.rl_container);
            title = itemView.findViewById(R.id.tv_live_title);
            time = itemView.findViewById(R.id.tv_live_time);
            date = itemView.findViewById(R.id.tv_live_date);
            sub = itemView.findViewById(R.id.tv_live_sub);
            cover = itemView.findViewById(R.id.iv_cover);
        }

        public TextView title;

        public TextView time;

        public TextView date;

        public TextView sub;

        public ImageView cover;

    }
}
