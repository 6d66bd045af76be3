/*
 * Binds one on-demand episode from a variety-show or documentary collection into a big-news style
 * list row, and sends tracking for it. setData fills the cover, title, publish time, season name
 * and duration from the bean. It also sets a click that opens DVActivity for the episode and sends
 * an exposure event at bind time, and both events share one attribute set chosen by isVariety.
 * getTime turns the first play URL's duration, a seconds string, into clock text.
 */
package com.welmenia.scfocus.superwidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.DVItemBean;
import com.welmenia.scfocus.databinding.ItemHomeBigNewsBinding;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class DVEpisodeHolder extends RecyclerView.ViewHolder implements Penetrate {

    /**
     * Kept so that each setData call on a recycled holder rewrites the same views.
     */
    private ItemHomeBigNewsBinding binding;
    public DVEpisodeHolder(ItemHomeBigNewsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * isVariety picks the variety-show item types, otherwise the documentary ones, for the content
     * type, the content label key and the prefix of the other id. For collection id c, the other
     * id is that prefix value, then "_", then c.
     */
    public void setData(DVItemBean bean,boolean isVariety){
        Context context = binding.getRoot().getContext();
        ImageUtil.setNewsImage(context,bean.getCoverUrl(),binding.ivNews, 1);
        binding.tvNewsTitle.setText(bean.getTitle());
        binding.tvNewsTime.setText(TimeUtil.string2text(bean.getPublishTime()));

        // GONE for a null or empty season name and VISIBLE otherwise, so a row hidden by an
        // earlier bind of this recycled holder is shown again.
        if (TextUtils.isEmpty(bean.getCollection().getSeasonName())){
            binding.tvNewsSubTitle.setVisibility(View.GONE);
        }else {
            binding.tvNewsSubTitle.setVisibility(View.VISIBLE);
            binding.tvNewsSubTitle.setText(bean.getCollection().getSeasonName());
        }

        binding.rlVideoMsg.setVisibility(View.VISIBLE);
        // Only the first play URL's duration is shown; with no play URLs this call does not set
        // the duration text.
        if (bean.getPlayUrls().size() > 0){
            binding.tvVideo.setText(getTime(bean.getPlayUrls().get(0).getDuration()));
        }

        // Each bind replaces the earlier listener, so a click opens the episode bound last; row,
        // name and type come from getPenetrateKV.
        binding.ll.setOnClickListener(v -> {
            DVActivity.startActivity(context,bean.getProgram().getId(),bean.getCollection().getId(),
                    bean.getId(),isVariety);
            AppLogUtils
                    .builder()
                    .eventSlotClick(
                            Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()),
                            Tracking.ATTRIBUTE.OTHER_ID,(isVariety ? ItemTypeEnum.VOD_VARIETYSHOW.getValue():ItemTypeEnum.VOD_DOCUMENTARY.getValue()) + "_" + bean.getCollection().getId(),
                            Tracking.ATTRIBUTE.getContentLabelById(isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()), bean.getId()
                    );
        });

        // Sent on every bind with the same attributes as the click event, with the column position
        // fixed at 1.
        AppLogUtils
                .builder()
                .sendExposureSimple(binding.ll,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()),
                        Tracking.ATTRIBUTE.OTHER_ID,(isVariety ? ItemTypeEnum.VOD_VARIETYSHOW.getValue():ItemTypeEnum.VOD_DOCUMENTARY.getValue()) + "_" + bean.getCollection().getId(),
                        Tracking.ATTRIBUTE.getContentLabelById(isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()), bean.getId()
                );
    }

    // 秒数格式化为 mm:ss 或 HH:mm:ss
    private String getTime(String duration){
        // For example, "3725.8" is truncated to 3725, which gives 1 hour, 2 minutes, 5 seconds and
        // "01:02:05", while "59" gives "00:59". A null or empty string counts as 0, and a
        // non-numeric one makes parseDouble throw NumberFormatException.
        int time;
        if (!TextUtils.isEmpty(duration)){
            time = (int) Double.parseDouble(duration);
        }else {
            time = 0;
        }
        int hour = time / 60 / 60;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0){
            return (minute < 10 ? "0" + minute : minute)
                    + ":" + (second < 10 ? "0" + second : second);
        }else {
            return (hour < 10 ? "0" + hour : hour)
                    + ":" + (minute < 10 ? "0" + minute : minute) +
                    ":" + (second < 10 ? "0" + second : second);
        }
    }
}
