/*
 * Binds a banner carousel component. It styles the title for a light or dark background, builds a
 * PicOneAdapter over the bean's content list, and sizes the banner height from the screen width
 * and the configured image ratio. Taps on banner pages go through SkipUtil with the bean and the
 * page position.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderPicOneBinding;
import com.welmenia.scfocus.superwidget.adapter.PicOneAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;

//轮播图
public class PicOneHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderPicOneBinding binding;
    /**
     * Used only to look up title text colours in setData.
     */
    private Context context;

    public PicOneHolder(Context context, HolderPicOneBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    public void setData(BaseComponentBean itemData) {
        // Default binding uses the black title style.
        setData(itemData,false);
    }

    public void setData(BaseComponentBean itemData, boolean isWhiteTitle) {
        // Both branches set the colour and both visibilities, so a recycled holder never keeps the
        // other style's state.
        if(isWhiteTitle){
            binding.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            binding.holdTitlePos.setVisibility(View.VISIBLE);
            binding.ivTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            binding.holdTitlePos.setVisibility(View.GONE);
            binding.ivTitle.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(itemData.getProperties().getTitle());
        binding.rlTitle.setVisibility(itemData.getProperties().getTitleType() == 0 ? View.GONE : View.VISIBLE);

        PicOneAdapter adapter = new PicOneAdapter(binding.getRoot().getContext(),
                itemData.getContentList(),
                itemData.getProperties(),
                pos -> {
                    SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemData, pos);
                });
        adapter.addPenetrates(getPenetrates());

        binding.banner.setAdapter(adapter);
        // With manual swiping off, pages change only through the auto loop.
        binding.banner.setUserInputEnabled(false);// 禁止手动滚动
        // Auto loop runs only when the list has entries, so an empty list leaves the banner still.
        binding.banner.isAutoLoop(itemData.getContentList().size()!=0);// 是否开启自动轮播

        //高度按 32:9 或 48:9 计算
        int width = ScreenUtils.getScreenWidth(binding.getRoot().getContext()) -
                ScreenUtils.getTrueDp(binding.getRoot().getContext(), 32);
        ViewGroup.LayoutParams lp = binding.banner.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, a 1080 px screen with
        // a 96 px margin gives a width of 984, so a 32:9 ratio gives 984*9/32 = 276 and
        // FORTYEIGHT_TO_NINE gives 984*9/48 = 184. Any other or null ratio falls back to 32.
        lp.height = width * 9 / (("FORTYEIGHT_TO_NINE".equals(itemData.getProperties().getImgRatio())) ? 48 : 32);
        binding.banner.setLayoutParams(lp);
    }
}
