/*
 * Text view whose size comes from a three-step table, chosen by the app-wide font size setting. An
 * XML type number selects one IConfig of small, normal and big sizes. The constructor then reads
 * the current setting from ConstantHolder and applies the matching size. The size is set only
 * once, at construction, so a later change of the setting only reaches views created afterwards.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;

/**
 * 自定义TextView
 * 标题尺寸：大号24sp 中号20sp 小号16sp
 * 卡片标题尺寸：大号22sp 中号18sp 小号14sp
 * 评论标题尺寸：大号18sp 中号16sp 小号14sp
 */
public class CustomTextView extends AppCompatTextView {
    protected int textSize;
    protected int textType;
    protected IConfig config;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextSize(context, attrs, defStyleAttr);
    }

    private void initTextSize(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取自定义属性数组
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextTypeAttr, defStyleAttr, 0);
        //获取type
        int type = typedArray.getInt(0, 0);
        // Only positive type numbers are applied. 0, the value used when the attribute is absent,
        // leaves config null, and the size from the attributes stays as it is.
        if (type > 0) {
            setTextType(type);
        }
        typedArray.recycle();
        // The TypedArray is recycled before this early return, so it is released on both paths.
        if (config == null) {
            return;
        }
        //设置尺寸
        int fontSizeType = ConstantHolder.getInstance().getFontSize();
        // setTextSize(float) takes scaled pixels, so type 1 at the big setting gives 24sp. A
        // setting value that matches none of the three constants leaves the size as it was.
        switch (fontSizeType){
            case Constants.BIG_FONT:
                this.setTextSize(config.getBig());
                break;
            case Constants.MID_FONT:
                this.setTextSize(config.getNormal());
                break;
            case Constants.SMALL_FONT:
                this.setTextSize(config.getSmall());
                break;
        }
    }

    /**
     * Type numbers map to tables as follows: 1 NormalNewsTitle (16/20/24), 2 SmallNewsTitle
     * (14/18/22), 3 CustomTextSmall, 4 LiveCommentTextSize (14/16/18), 5 CustomText12Font, 6
     * CustomText14Font. Any other number clears config.
     */
    private void setTextType(int newType) {
        if (textType == newType) return;
        switch (newType) {
            case 1:
                config = new NormalNewsTitle();
                break;
            case 2:
                config = new SmallNewsTitle();
                break;
            case 3:
                config = new CustomTextSmall();
                break;
            case 4:
                config = new LiveCommentTextSize();
                break;
            case 5:
                config = new CustomText12Font();
                break;
            case 6:
                config = new CustomText14Font();
                break;
            default:
                config = null;
                break;
        }
    }

    private static class NormalNewsTitle implements IConfig {
        @Override
        public float getSmall() {
            return 16f;
        }

        @Override
        public float getNormal() {
            return 20f;
        }

        @Override
        public float getBig() {
            return 24f;
        }
    }

    private static class SmallNewsTitle implements IConfig {
        @Override
        public float getSmall() {
            return 14f;
        }

        @Override
        public float getNormal() {
            return 18f;
        }

        @Override
        public float getBig() {
            return 22f;
        }
    }

    /**
     * CustomTextSmall, CustomText12Font and CustomText14Font return the same value at all three
     * settings, so their text does not follow the font size setting.
     */
    private static class CustomTextSmall implements IConfig {
        @Override
        public float getSmall() {
            return 16f;
        }

        @Override
        public float getNormal() {
            return 16f;
        }

        @Override
        public float getBig() {
            return 16f;
        }
    }

    private static class LiveCommentTextSize implements IConfig {

        @Override
        public float getSmall() {
            return 14f;
        }

        @Override
        public float getNormal() {
            return 16f;
        }

        @Override
        public float getBig() {
            return 18f;
        }
    }

    private static class CustomText12Font implements IConfig {

        @Override
        public float getSmall() {
            return 12f;
        }

        @Override
        public float getNormal() {
            return 12f;
        }

        @Override
        public float getBig() {
            return 12f;
        }
    }
    private static class CustomText14Font implements IConfig{

        @Override
        public float getSmall() {
            return 14f;
        }

        @Override
        public float getNormal() {
            return 14f;
        }

        @Override
        public float getBig() {
            return 14f;
        }
    }


    /**
     * A size table that is filled by calling InternalRatio(small, normal, big); until that call,
     * all three sizes are 0. setTextType never selects it.
     */
    public static class InternalConfig implements CustomTextView.IConfig {
        private int small;
        private int normal;
        private int big;

        public void InternalRatio(int small, int normal, int big) {
            this.small = small;
            this.normal = normal;
            this.big = big;
        }


        @Override
        public float getSmall() {
            return small;
        }

        @Override
        public float getNormal() {
            return normal;
        }

        @Override
        public float getBig() {
            return big;
        }
    }

    /**
     * Sizes in sp for the small, middle and big font settings.
     */
    public interface IConfig {
        float getSmall();
        float getNormal();
        float getBig();
    }
}
