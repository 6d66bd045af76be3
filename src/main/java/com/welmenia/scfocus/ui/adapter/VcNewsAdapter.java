/*
 * Binds news items into rows grouped by source: consecutive items with the same source id form one
 * card, and only the first row of a run shows the source header. Each bind writes tracking values
 * (item type, row number, content type) into the adapter's penetrate values and hands them to the
 * holder before the holder fills in the news. A row click reports the item to the listener and
 * sends a slot-click event; a header click reports the source id.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

public class VcNewsAdapter extends BaseAdapter<NewsHolder, NewsItemModel> {

    private final Context mContext;
    private VcNewsClickListener mVcNewsClickListener;
    /**
     * When true, tracked row numbers start at 3 instead of 2.
     */
    private boolean isCityState = false;

    public VcNewsAdapter(Context context) {
        this.mContext = context;
    }

    public void setCityState(boolean isCityState) {
        this.isCityState = isCityState;
    }

    public void setVcNewsClickListener(VcNewsClickListener vcNewsClickListener) {
        this.mVcNewsClickListener = vcNewsClickListener;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vc_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        try {
            // Marks each bound item with content type 1; the click handler later reads this value
            // for its tracking fields.
            mData.get(position).setContentType(1);
            setPenetrate(Tracking.PENETRATE.NAME, "");
            setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getItemType()));
            // The row is position plus 2, or plus 3 in city state; for example, position 0 in city
            // state reports row 3.
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + (isCityState ? 3 : 2)));
            setPenetrate(Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getItemType()));
            // The penetrate values are set on the adapter just above, so they must be set before
            // this call to reach the holder.
            holder.addPenetrates(getPenetrates());

            holder.setNews(mContext, mData.get(position));

            // Grouping compares source ids with neighbours. For ids A, A, A, B: row 0 shows the
            // header on a top-rounded card with a bottom line. Row 1 matches both neighbours, so
            // the header is hidden on plain white. Row 2 matches only the previous row and closes
            // the card with bottom rounding. Row 3 is last and differs, so it forms a fully
            // rounded card with its own header.
            if (position == 0) {
                holder.rlVc.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                // Guards the look-ahead; a single-item list gets a fully rounded standalone card.
                if (position + 1 <= mData.size() - 1) {
                    if (mData.get(position).getVc().getVcId().equals(mData.get(position + 1).getVc().getVcId())) {
                        holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white_top);
                        holder.bottomLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white);
                        holder.bottomLine.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white);
                    holder.bottomLine.setVisibility(View.INVISIBLE);
                }

            } else if (position == mData.size() - 1) {
                if (mData.get(position).getVc().getVcId().equals(mData.get(position - 1).getVc().getVcId())) {
                    holder.rlVc.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white_bottom);
                    holder.bottomLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.rlVc.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white);
                    holder.bottomLine.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mData.get(position).getVc().getVcId().equals(mData.get(position - 1).getVc().getVcId()) &&
                        mData.get(position).getVc().getVcId().equals(mData.get(position + 1).getVc().getVcId())) {
                    holder.rlVc.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.llBg.setBackgroundResource(R.color.bg_white);
                    holder.bottomLine.setVisibility(View.VISIBLE);
                } else if (mData.get(position).getVc().getVcId().equals(mData.get(position - 1).getVc().getVcId()) &&
                        !mData.get(position).getVc().getVcId().equals(mData.get(position + 1).getVc().getVcId())) {
                    holder.rlVc.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.bottomLine.setVisibility(View.INVISIBLE);
                    holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white_bottom);
                } else if (!mData.get(position).getVc().getVcId().equals(mData.get(position - 1).getVc().getVcId()) &&
                        mData.get(position).getVc().getVcId().equals(mData.get(position + 1).getVc().getVcId())) {
                    holder.rlVc.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white_top);
                } else {
                    holder.rlVc.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.bottomLine.setVisibility(View.INVISIBLE);
                    holder.llBg.setBackgroundResource(R.drawable.bg_corner8_white);
                }
            }
            holder.tvVcName.setText(mData.get(position).getVc().getVcName());

            ImageUtil.circleImg(mContext, mData.get(position).getVc().getVcSmallImg(), holder.ivVcHeader);

            // Uses the same row offset as binding, computed from the layout position at click
            // time.
            holder.itemView.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                mVcNewsClickListener.onItemClick(mData.get(layoutPosition));
                AppLogUtils.builder().eventSlotClick(
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, layoutPosition + (isCityState ? 3 : 2),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(layoutPosition).getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(mData.get(layoutPosition).getContentType()),
                        mData.get(layoutPosition).getNewsId()
                );
            });

            // A header click passes only the source id of the item at the current layout position.
            holder.rlVc.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                mVcNewsClickListener.onVcClick(mData.get(layoutPosition).getVc().getVcId());
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public interface VcNewsClickListener {
        void onVcClick(String vcId);

        void onItemClick(NewsItemModel itemModel);
    }

}
