/*
 * Binds one special-topic card from a SpecialItemModel: a title, a cover image, a background
 * styled for a light or dark page, and a click that opens SpecialListActivity with the topic id.
 * Both log calls report a fixed column of 1 and use the SPEC_SUB item type for content type and
 * label, regardless of the model's contents. Penetrate data supplies the name, type and row.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.databinding.ItemHomeNewsCardBinding;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.UrlUtils;

public class SpecialNewHolder extends RecyclerView.ViewHolder implements Penetrate {
    private ItemHomeNewsCardBinding binding;
    private Context context;

    public SpecialNewHolder(Context context, ItemHomeNewsCardBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    public void setData(SpecialItemModel data) {
        // Default binding uses black text on the plain white card background.
        setData(data, false);
    }

    public void setData(SpecialItemModel data, boolean isWhiteTitle) {
        // Both branches set both the text colour and the background drawable, so a recycled holder
        // always gets a consistent style.
        if (isWhiteTitle) {
            binding.tvNewsTitle.setTextColor(context.getResources().getColor(R.color.text_white));
            binding.rl.setBackgroundResource(R.drawable.bg_corner8_white10);
        } else {
            binding.tvNewsTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            binding.rl.setBackgroundResource(R.drawable.bg_corner8_white);
        }
        binding.tvNewsTitle.setText(data.getName());
        //没时间，不要
        binding.llMsg1.setVisibility(View.GONE);

        ImageUtil.setNewsImage(binding.getRoot().getContext(),
                UrlUtils.linkUrls(data.getCover()),
                binding.ivNews,
                0);
        binding.rl.setOnClickListener(v -> {
            // The activity opens before the click is logged, and both use the same topic id.
            SpecialListActivity.startActivity(binding.getRoot().getContext(), data.getId());
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME,
                    getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE,
                    getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                    getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                    1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE,
                    ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                    data.getId()
            );
        });
        // Exposure is registered on rl, the same view that takes clicks, with attribute values
        // identical to the click event.
        AppLogUtils.builder()
                .sendExposureSimple(binding.rl,
                        Tracking.ATTRIBUTE.ITEM_NAME,
                        getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE,
                        getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                        1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                        data.getId()
                );
    }
}
