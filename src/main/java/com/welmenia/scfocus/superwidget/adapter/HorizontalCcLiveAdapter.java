/*
 * Shows a horizontal row of live-stream cards, each with a title, a cover and a status badge. The
 * badge comes from the bean's live status: on air, not started with a start time, or replay.
 * Binding hands drawing and click wiring to the holder, then sends an exposure event to
 * AppLogUtils. Clicks tell the listener the position and send a click event with the same
 * attributes. The tracked name comes from the Penetrate NAME value rather than the item title, and
 * a collection id from AppLogUtils is added as OTHER_ID.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseComponentPropertiesBean;
import com.welmenia.scfocus.databinding.ItemCcLiveBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HorizontalCcLiveAdapter extends RecyclerView.Adapter<HorizontalCcLiveAdapter.ViewHolder> implements Penetrate {

    private List<BaseComponentItemBean> list;
    private Context context;
    private BaseComponentPropertiesBean properties;
    private OnRvItemClickListener listener;

    public HorizontalCcLiveAdapter(Context context, List<BaseComponentItemBean> list, BaseComponentPropertiesBean properties, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.properties = properties;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCcLiveBinding binding = ItemCcLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(position);
        BaseComponentItemBean bean = list.get(position);
        // Column position is 1-based, so the third card reports 3. The content label key depends
        // on the bean's content type and carries the bean id.
        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                        Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemCcLiveBinding binding;

        public ViewHolder(ItemCcLiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            BaseComponentItemBean bean = list.get(position);
            binding.tvTitle.setText(bean.getDisplayTitle());
            ImageUtil.setNewsImage(context, bean.getCoverImg(), binding.imgCover, 0);
            // Status 1 means on air and 0 means not started; any other value falls through to
            // replay. getLive() is read on every bind, so each bean here is expected to carry live
            // data.
            if (bean.getLive().getStatus() == 1) {
                // 直播中
                binding.llTag.setBackgroundResource(R.drawable.bg_corner8_blue60_angle_123);
                binding.ivTag.setVisibility(View.VISIBLE);
                // The time text is shown only for not-started cards. Every branch sets its
                // visibility explicitly because holders are recycled across statuses.
                binding.tvTime.setVisibility(View.GONE);
                binding.tvTag.setText("直播中");
            } else if (bean.getLive().getStatus() == 0) {
                // 未开始
                binding.tvTime.setText(formatDateTime(bean.getLive().getStartTime()));
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.llTag.setBackgroundResource(R.drawable.bg_corner8_gray65_angle_123);
                binding.ivTag.setVisibility(View.GONE);
                binding.tvTag.setText("未开始");
            } else {
                // 已结束，显示回看
                binding.llTag.setBackgroundResource(R.drawable.bg_corner8_gray65_angle_123);
                binding.ivTag.setVisibility(View.GONE);
                binding.tvTime.setVisibility(View.GONE);
                binding.tvTag.setText("回看");
            }
            // The click uses the position captured at bind time and notifies the listener before
            // logging.
            binding.ll.setOnClickListener(v -> {
                listener.onRvItemClick(position);
                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                                Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                                Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId());
            });
        }

        /**
         * Turns a start time written as yyyy-MM-dd HH:mm:ss into MM-dd日 HH:mm followed by 直播. Both
         * formats use the device's default locale and time zone, so the clock time is not shifted.
         * Null, empty or unparsable input returns an empty string, and parse errors are printed
         * rather than thrown.
         */
        private String formatDateTime(String dateTimeStr) {
            if (dateTimeStr != null && !dateTimeStr.isEmpty()) {
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd日 HH:mm");
                    Date date = inputFormat.parse(dateTimeStr);
                    if (date != null) {
                        // As an example, 19:30:00 in the input becomes 19:30, and month and day
                        // stay zero-padded from the MM-dd pattern.
                        return outputFormat.format(date) + "直播";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

}
