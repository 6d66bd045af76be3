/*
 * Binds one large card of the documentary and variety-show lists from one of two sources: a
 * DVItemBean or a BaseComponentBean's content. Each overload fills both cover images, the title,
 * the description and a horizontal tag list. Each also sets a click handler that opens DVActivity
 * and logs a slot click, and logs an exposure at bind time. Both report a fixed column position of
 * 1, with row, name and type taken from the holder's Penetrate values.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.beans.DVItemBean;
import com.welmenia.scfocus.databinding.ItemVerticalBBinding;
import com.welmenia.scfocus.superwidget.adapter.FlagAdapter;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

public class DVHolder extends RecyclerView.ViewHolder implements Penetrate {

    private ItemVerticalBBinding binding;
    public DVHolder(ItemVerticalBBinding b) {
        super(b.getRoot());
        binding=b;
    }

    //纪录频道 和 纪录片
    public void setData(DVItemBean mData, boolean isVariety) {
        // The content type for both events follows isVariety: true selects VOD_VARIETYSHOW_EPISODE
        // and false selects VOD_DOCUMENTARY_EPISODE. That value becomes the display name sent as
        // CONTENT_TYPE, and also picks the attribute key under which the item id is sent.
        Context context = binding.getRoot().getContext();
        // The same cover URL goes to both the large and the small image view.
        ImageUtil.setNewsImage(context,mData.getCoverUrl(),binding.imgBig,1);
        ImageUtil.setNewsImage(context,mData.getCoverUrl(),binding.imgSmall,5);
        binding.tvTitle.setText(mData.getTitle());
        binding.tvContent.setText(mData.getDescription());

        binding.rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        binding.rv.setAdapter(new FlagAdapter(context,mData.getTags()));
        // Null or empty tags hide the tag row. The adapter is still replaced on every bind.
        binding.rv.setVisibility(mData.getTags()==null||mData.getTags().size()==0?View.GONE:View.VISIBLE);
        binding.ll.setOnClickListener(v -> {

            // Opens DVActivity with the program id, the collection id, this item's own id and the
            // isVariety flag. If getProgram() or getCollection() returns null, the throw happens
            // inside the click, not at bind time.
            DVActivity.startActivity(context,mData.getProgram().getId(),mData.getCollection().getId(),mData.getId(),isVariety);
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(isVariety?ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(isVariety?ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()),
                    mData.getId()
            );
        });

        // Logged on every bind, so a holder that is bound again reports again. binding.ll is
        // passed as the view the exposure belongs to.
        AppLogUtils.builder().sendExposureSimple(binding.ll,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(isVariety?ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(isVariety?ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue():ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue()),
                mData.getId());

    }

    /**
     * Reads everything from getContent(). Unlike the other overload, it hides tvContent when the
     * subtitle is empty, and it identifies the item by its collection id instead of the item's own
     * id.
     */
    public void setData(BaseComponentBean mData) {

        Context context = binding.getRoot().getContext();
        ImageUtil.setNewsImage(context,mData.getContent().getCoverImg(),binding.imgBig,1);
        ImageUtil.setNewsImage(context,mData.getContent().getCoverImg(),binding.imgSmall,5);
        binding.tvTitle.setText(mData.getContent().getDisplayTitle());
        binding.tvContent.setText(mData.getContent().getDisplaySubTitle());
        binding.tvContent.setVisibility(TextUtils.isEmpty(mData.getContent().getDisplaySubTitle())?View.GONE:View.VISIBLE);
        binding.rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        binding.rv.setAdapter(new FlagAdapter(context,mData.getContent().getTags()));
        binding.rv.setVisibility(mData.getContent().getTags()==null||mData.getContent().getTags().size()==0?View.GONE:View.VISIBLE);
        binding.ll.setOnClickListener(v -> {
            // content type 26 opens as variety show, 27 as documentary
            switch (mData.getContent().getContentType()){
                // Content types other than 26 and 27 open no screen, but the click event below is
                // still sent. Both cases pass an empty string as the item id argument.
                case 27:
                    DVActivity.startActivity(context,mData.getContent().getCollection().getProgramId(),mData.getContent().getCollection().getId(),"",false);
                    break;
                case 26:
                    DVActivity.startActivity(context,mData.getContent().getCollection().getProgramId(),mData.getContent().getCollection().getId(),"",true);
                    break;
            }
            // Here the content type and label key come straight from the content's own type. For
            // example, 27 sends ItemTypeEnum.getDspByValue(27) as CONTENT_TYPE and uses
            // getContentLabelById(27) as the key for the collection id.
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.getContent().getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(mData.getContent().getContentType()),
                    mData.getContent().getCollection().getId()
            );
        });

        AppLogUtils.builder().sendExposureSimple(binding.ll,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.getContent().getContentType()),
                Tracking.ATTRIBUTE.getContentLabelById(mData.getContent().getContentType()),
                mData.getContent().getCollection().getId());
    }
}
