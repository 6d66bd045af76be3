/*
 * Binds a horizontally scrolling strip of small cards for one component bean. It picks a header
 * background, fills the title row and the "more" link, and hands the bean's content list to a
 * HorizontalSAdapter inside a horizontal RecyclerView. Item taps and the more link both go through
 * SkipUtil with the same bean, so the adapter only has to report a position. Penetrate values held
 * by this holder are passed to the adapter so its items can use them.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderRvHSBinding;
import com.welmenia.scfocus.superwidget.ComponentType;
import com.welmenia.scfocus.superwidget.adapter.HorizontalSAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;

//横滑小卡片
public class HorizontalSHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderRvHSBinding binding;

    public HorizontalSHolder(HolderRvHSBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setData(BaseComponentBean itemData) {
        // 特定节点类型使用内置背景图，其余加载卡片封面
        switch (itemData.getNodeItemType()) {
            case ComponentType.NODE_COMPONENT_CARD_VARIETYSHOW:
                binding.imgBg.setImageResource(R.mipmap.ic_bg_variety);
                break;
            case ComponentType.NODE_COMPONENT_CARD_DOCUMENTARY:
                binding.imgBg.setImageResource(R.mipmap.ic_bg_document);
                break;
            case ComponentType.NODE_COMPONENT_CARD_SHORTDRAMA:
                binding.imgBg.setImageResource(R.mipmap.ic_bg_video);
                break;
            default:
                // Any other node type loads the card cover URL from the properties into the same
                // background view.
                ImageUtil.loadImg(binding.imgBg.getContext(),
                        itemData.getProperties().getCardCover(),
                        binding.imgBg);
                break;
        }
        binding.tvTitle.setText(itemData.getProperties().getTitle());
        // A titleType of 0 hides the title row, and any other value shows it; relatedItemType
        // works the same way for the more link on the next line.
        binding.llTitle.setVisibility(itemData.getProperties().getTitleType() == 0 ? View.GONE : View.VISIBLE);
        binding.tvMore.setVisibility(itemData.getProperties().getRelatedItemType() == 0 ? View.GONE : View.VISIBLE);

        // A new layout manager and adapter are built on every bind, so a recycled holder fully
        // replaces the previous card's list.
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        HorizontalSAdapter adapter = new HorizontalSAdapter(binding.getRoot().getContext(),
                itemData.getContentList(),
                itemData.getProperties(),
                pos -> {
                    // The lambda captures this bind's itemData; pos is the item position the
                    // adapter passes back on a click.
                    SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemData, pos);
                });
        // Hands this holder's penetrate data to the adapter before it is attached.
        adapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(adapter);

        binding.tvMore.setOnClickListener(v -> {
            SkipUtil.componentJumpToMore(binding.tvMore.getContext(), itemData);
        });
    }
}
