/*
 * Binds a two-slot grid from the first two entries of the bean's content list. Slot one is a plain
 * image logged as "h5" with its third-party link URL. Slot two shows an image, title and subtitle,
 * and its log uses a content type derived from the entry. Each slot opens its target through
 * SkipUtil with index 0 or 1, sends a click event, and registers an exposure event when bound.
 * Column positions 1 and 2 are fixed in the logs, while name, type and row come from penetrate
 * data.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.databinding.HolderPicTwoBinding;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;

//二宫格
public class PicTwoHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderPicTwoBinding binding;

    public PicTwoHolder(HolderPicTwoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setData(BaseComponentBean itemData) {
        // Leaves every view unchanged when ListUtils reports the list as not valued.
        if (!ListUtils.isListValued(itemData.getContentList())) return;
        // Each slot is guarded by the list size, so a one-entry list fills only the first slot and
        // leaves the second untouched.
        if (itemData.getContentList().size() > 0) {
            ImageUtil.setNewsImage(binding.getRoot().getContext(),
                    itemData.getContentList().get(0).getCoverImg(),
                    binding.img1, 5);
            PandaPodModel panda1Data = itemData.getContentList().get(0).getPandattThirdlink();
            // A missing third-party link falls back to an empty URL, so both log calls still get a
            // string.
            String url1 = panda1Data != null ? panda1Data.getUrl() : "";
            // On a click, navigation runs first and logging second. The logged entry is read from
            // the list when the click happens, not when the holder is bound.
            binding.img1.setOnClickListener(v -> {
                SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemData, 0);
                // Arguments are key/value pairs ending with a content-label key and the entry id.
                // Here the URL pair comes before the content type pair, while the exposure call
                // below puts it after.
                AppLogUtils.builder().eventSlotClick(
                        Tracking.ATTRIBUTE.ITEM_NAME,
                        getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE,
                        getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                        1,
                        Tracking.ATTRIBUTE.URL,
                        url1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        "h5",
                        Tracking.ATTRIBUTE.OTHER_ID,
                        AppLogUtils.builder().getCollectionId(itemData.getContentList().get(0)),
                        Tracking.ATTRIBUTE.getContentLabelById(itemData.getContentList().get(0).getContentType()),
                        itemData.getContentList().get(0).getId()
                );
            });
            // Exposure for slot one is registered on img1 on every bind.
            AppLogUtils.builder()
                    .sendExposureSimple(binding.img1,
                            Tracking.ATTRIBUTE.ITEM_NAME,
                            getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE,
                            getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                            getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                            1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            "h5",
                            Tracking.ATTRIBUTE.URL,
                            url1,
                            Tracking.ATTRIBUTE.OTHER_ID,
                            AppLogUtils.builder().getCollectionId(itemData.getContentList().get(0)),
                            Tracking.ATTRIBUTE.getContentLabelById(itemData.getContentList().get(0).getContentType()),
                            itemData.getContentList().get(0).getId()
                    );
        }
        if (itemData.getContentList().size() > 1) {
            // This cached entry supplies the views and part of the exposure log, but the click
            // lambda reads index 1 from the list again when it runs.
            BaseComponentItemBean data = itemData.getContentList().get(1);
            ImageUtil.setNewsImage(binding.getRoot().getContext(),
                    data.getCoverImg(),
                    binding.img2, 1);
            binding.tvName.setText(data.getDisplayTitle());
            binding.tvContent.setText(data.getDisplaySubTitle());
            // The whole rl2 container takes clicks, not just img2. Its content type comes from
            // ItemTypeEnum using the entry's own type, rather than the fixed "h5" of slot one.
            binding.rl2.setOnClickListener(v -> {
                SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemData, 1);
                AppLogUtils.builder().eventSlotClick(
                        Tracking.ATTRIBUTE.ITEM_NAME,
                        getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE,
                        getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                        2,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(itemData.getContentList().get(1).getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID,
                        AppLogUtils.builder().getCollectionId(itemData.getContentList().get(1)),
                        Tracking.ATTRIBUTE.getContentLabelById(itemData.getContentList().get(1).getContentType()),
                        itemData.getContentList().get(1).getId()
                );
            });
            // The content type is looked up through the list, while the id and label use the
            // cached entry; both refer to the same index-1 item.
            AppLogUtils.builder()
                    .sendExposureSimple(binding.rl2,
                            Tracking.ATTRIBUTE.ITEM_NAME,
                            getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE,
                            getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                            getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                            2,
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.getDspByValue(itemData.getContentList().get(1).getContentType()),
                            Tracking.ATTRIBUTE.OTHER_ID,
                            AppLogUtils.builder().getCollectionId(data),
                            Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()),
                            data.getId()
                    );
        }
    }
}
