/*
 * A full-screen image pager. The extras supply the list of urls and which image to show first.
 * initView hides the preview layout's original-image, progress and download controls. initData
 * builds the url list and the start index, then gives the ViewPager an adapter that creates one
 * ImageView per page and removes it again in destroyItem. The "n/total" indicator follows page
 * changes. A tap on the image or on the close button ends the screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.scfocus.databinding.ShLayoutPreviewBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：extras "imgUrlList" 全部图片，"imgIndex" 或 "currentImg" 指定先显示哪一张
 */
public class ShowPicActivity extends BaseSActivity {
    ShLayoutPreviewBinding binding;

    private List<String> mUrls;

    @Override
    public View getLayoutRes() {
        binding = ShLayoutPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.btnShowOrigin.setVisibility(View.GONE);
        binding.fmImageShowOriginContainer.setVisibility(View.GONE);
        binding.fmCenterProgressContainer.setVisibility(View.GONE);
        binding.imgDownload.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // With no list extra, the pager shows only currentImg, or nothing if that extra is missing
        // as well.
        mUrls = getIntent().getStringArrayListExtra("imgUrlList");
        String current = getIntent().getStringExtra("currentImg");
        if (mUrls == null) {
            mUrls = new ArrayList<>();
            if (current != null) {
                mUrls.add(current);
            }
        }
        // An explicit "imgIndex" wins. Otherwise the index is where currentImg sits in the list,
        // or 0 if it is absent or not found (indexOf returns -1, and max turns that into 0). For
        // example, urls [a, b, c] with currentImg "c" start at index 2 and show "3/3".
        int index = getIntent().getIntExtra("imgIndex", current == null ? 0 : Math.max(0, mUrls.indexOf(current)));
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view is created for every page and loaded by ImageUtil; views are never
                // reused.
                ImageView imageView = new ImageView(ShowPicActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageUtil.loadImg(ShowPicActivity.this, mUrls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.setCurrentItem(index);
        showIndicator(index);
    }

    @Override
    protected void initListener() {
        binding.imgCloseButton.setOnClickListener(v -> finish());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private void showIndicator(int position) {
        // The position is 0-based, so 1 is added for display. For example, position 0 of 5 shows
        // "1/5".
        binding.tvIndicator.setText((position + 1) + "/" + mUrls.size());
    }

    @Override
    protected int showFloatPod() {
        return 2;
    }
}
