/*
 * Renders one pager title for the MagicIndicator navigator, either as a text label or as a pair of
 * images, and follows the navigator's selection callbacks. The constructor fixes a normal and a
 * selected text colour. For an image column it loads both images and shows only the normal one.
 * onSelected and onDeselected then switch bold text and the visible image, while onEnter and
 * onLeave only blend the text colour as a swipe moves on.
 */
package com.welmenia.scfocus.widget.MagicIndicator.main;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.databinding.ViewTabItemBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * One tab of a main page's column bar. An image column shows the column's images (normal and
 * selected) instead of its title. whiteText picks the skin: white texts and the white image for the
 * coloured bar, dark texts and the colour/black images otherwise (dark mode uses the white image).
 */
public class TabItemView extends FrameLayout implements IPagerTitleView {
    private final ViewTabItemBinding binding;
    /**
     * Shared by onEnter and onLeave; evaluate returns an Object, hence the Integer casts there.
     */
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private final boolean isImgColumn;
    private final int mNormalColor;
    private final int mSelectedColor;

    public TabItemView(Context context, PageConfigModel model, boolean isDarkMode, boolean isImgColumn, String title, boolean whiteText) {
        super(context);
        this.isImgColumn = isImgColumn;
        binding = ViewTabItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Dark mode forces the white skin even when whiteText is false.
        boolean white = whiteText || isDarkMode;
        mNormalColor = ContextCompat.getColor(context, white ? R.color.white60 : R.color.text_gray);
        mSelectedColor = ContextCompat.getColor(context, white ? R.color.white : R.color.text_black);
        binding.tabItemTv.setText(title);
        binding.tabItemTv.setTextColor(mNormalColor);
        if (isImgColumn) {
            binding.tabItemTv.setVisibility(View.GONE);
            // For an image column the model must carry a node image, since its getters are called
            // with no null check.
            PageConfigModel.NodeImage image = model.getNodeImage();
            Glide.with(context).load(white ? image.getWhite() : image.getColor()).into(binding.tabItemImgNormal);
            // On the white skin both views load the same white image, so selecting the tab shows
            // no image change; otherwise the normal view takes the colour image and the selected
            // view the black one.
            Glide.with(context).load(white ? image.getWhite() : image.getBlack()).into(binding.tabItemImgCheck);
            binding.tabItemImgNormal.setVisibility(View.VISIBLE);
            // Starts deselected; the navigator's onSelected call swaps the two images.
            binding.tabItemImgCheck.setVisibility(View.GONE);
        } else {
            binding.tabItemTv.setVisibility(View.VISIBLE);
            binding.tabItemImgNormal.setVisibility(View.GONE);
            binding.tabItemImgCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        binding.tabItemTv.setTextColor(mSelectedColor);
        binding.tabItemTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isImgColumn) {
            binding.tabItemImgNormal.setVisibility(View.GONE);
            binding.tabItemImgCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        binding.tabItemTv.setTextColor(mNormalColor);
        binding.tabItemTv.setTypeface(Typeface.DEFAULT);
        if (isImgColumn) {
            binding.tabItemImgNormal.setVisibility(View.VISIBLE);
            binding.tabItemImgCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leavePercent of 0 gives the selected colour and 1 the normal one, blended per ARGB
        // channel, so at 0.5 each channel lies halfway between them. Typeface and images change
        // only in onDeselected.
        binding.tabItemTv.setTextColor((Integer) mArgbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The reverse blend of onLeave: an enterPercent of 0 gives the normal colour and 1 the
        // selected one.
        binding.tabItemTv.setTextColor((Integer) mArgbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
