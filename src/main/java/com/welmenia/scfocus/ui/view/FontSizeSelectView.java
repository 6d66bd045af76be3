/*
 * Shows three font-size options (small, middle, large), each a pair of radio buttons wrapped in
 * one MutilRadios and registered with a single MutilRadioGroup. The two large containers report
 * their size, and that width and height are copied onto the matching small and middle containers.
 * Half the width also sets the left margin of a line view. When hosted in an Activity, the saved
 * level (0, 1 or 2, default 1) is read from shared preferences to check the matching option. Each
 * later change rescales fonts from the old level to the new one and stores the new level, with
 * curFontType carrying the current level between these steps.
 */
package com.welmenia.scfocus.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.widget.CustomRelativeLayout;
import com.welmenia.scfocus.utils.FontSizeScaleUtil;
import com.welmenia.scfocus.utils.MutilRadioGroup;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

public class FontSizeSelectView extends FrameLayout{
    private ViewGroup tLayLittle;
    private ViewGroup tLayMid;
    /**
     * The two large containers are CustomRelativeLayout so they can report size changes. The other
     * four are plain ViewGroups that are resized to match them.
     */
    private CustomRelativeLayout tLayLar;
    private ViewGroup pLayLittle;
    private ViewGroup pLayMid;
    private CustomRelativeLayout pLayLar;

    private MutilRadioGroup radioGroup;
    private MutilRadioGroup.MutilRadios little, middle, large;
    private View line;
    /**
     * Current level: 0 small, 1 middle, 2 large. It is passed as the "from" level to
     * scaleFontSize, so it must be reassigned only after that call.
     */
    private int curFontType = 1;

    /**
     * Routes each resize by view id: the p container resyncs the p set, and the t container
     * resyncs the t set. Any other id is ignored.
     */
    private CustomRelativeLayout.OnSizeChangeListener onSizeChangeListener = new CustomRelativeLayout.OnSizeChangeListener() {
        @Override
        public void onSizeChanged(CustomRelativeLayout view, int w, int h, int oldw, int oldh) {
            if (view.getId() == R.id.font_select_bi_lay_p){
                syncPLaySize();
            }else if (view.getId() == R.id.font_select_bi_lay_t){
                syncTLaySize();
            }
        }
    };

    /**
     * Both short constructors chain into the three-argument one, so init runs exactly once.
     */
    public FontSizeSelectView(Context context) {
        this(context, null);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This constructor does not chain to the others, so it calls init itself.
     */
    @TargetApi(21)
    public FontSizeSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void init(){
        // The layout is inflated directly into this FrameLayout, so v is this view and each
        // findViewById searches the inflated children.
        View v = inflate(getContext(), R.layout.font_select_view, this);
        little = new MutilRadioGroup.MutilRadios(
                (RadioButton) v.findViewById(R.id.font_select_sm_p),
                (RadioButton)v.findViewById(R.id.font_select_sm_t));
        middle = new MutilRadioGroup.MutilRadios(
                (RadioButton) v.findViewById(R.id.font_select_mi_p),
                (RadioButton)v.findViewById(R.id.font_select_mi_t));
        large = new MutilRadioGroup.MutilRadios(
                (RadioButton) v.findViewById(R.id.font_select_bi_p),
                (RadioButton)v.findViewById(R.id.font_select_bi_t));

        radioGroup = new MutilRadioGroup().addMutilRadio(little).addMutilRadio(middle).addMutilRadio(large);

        // Only the two small containers get a click listener, so tapping anywhere in either one
        // checks the small option. The middle and large containers have none here.
        pLayLittle = v.findViewById(R.id.font_select_sm_lay_p);
        pLayLittle.setOnClickListener(littleLayClick);
        tLayLittle = v.findViewById(R.id.font_select_sm_lay_t);
        tLayLittle.setOnClickListener(littleLayClick);
        pLayMid = v.findViewById(R.id.font_select_mi_lay_p);
        tLayMid = v.findViewById(R.id.font_select_mi_lay_t);
        pLayLar = v.findViewById(R.id.font_select_bi_lay_p);
        tLayLar = v.findViewById(R.id.font_select_bi_lay_t);
        // Listeners are registered before the width checks, so any later layout pass still resyncs
        // the sizes.
        pLayLar.setSizeChangeListener(onSizeChangeListener);
        tLayLar.setSizeChangeListener(onSizeChangeListener);

        line = v.findViewById(R.id.font_select_line);

        // Before the first layout pass the widths are 0, so syncing now would set zero sizes. In
        // that case the sync is left to the size listener.
        if (pLayLar.getWidth()>0){
            syncPLaySize();
        }
        if (tLayLar.getWidth()>0){
            syncTLaySize();
        }
        JLog.e("context:"+getContext());
        // Restoring and saving the level both need an Activity. Without one, no option is checked
        // and choices are neither applied nor stored.
        if (getContext() instanceof Activity){
            curFontType =(int) SharedPreferencesUtil.getParam((Activity) getContext(), "SETTING_FONT_SIZE", 1);
            // A stored value outside 0 to 2 leaves every option unchecked, while curFontType still
            // holds that value.
            switch (curFontType){
                case 0:
                    little.setChecked(true);
                    break;
                case 1:
                    middle.setChecked(true);
                    break;
                case 2:
                    large.setChecked(true);
                    break;
            }

            //点击事件监听
            radioGroup.setChangedListener(new MutilRadioGroup.IOnCheckedChangedListener() {
                @Override
                public void onRadioCheckChanged(MutilRadioGroup mutilRadioGroup, MutilRadioGroup.MutilRadios mb) {
                    // Only the ids of the first button of each pair are matched. Any other id
                    // changes nothing.
                    switch (mb.getMId()) {
                        case R.id.font_select_sm_p:
                            JLog.e("mine_font_small");
                            // For example, moving from middle to small calls
                            // scaleFontSize(activity, 1, 0), then sets curFontType to 0 and stores
                            // 0.
                            FontSizeScaleUtil.scaleFontSize((Activity) getContext(), curFontType, 0);
                            curFontType = 0;
                            SharedPreferencesUtil.setParam((Activity) getContext(), "SETTING_FONT_SIZE", curFontType);
                            break;
                        case R.id.font_select_mi_p:
                            JLog.e("mine_font_mid");
                            FontSizeScaleUtil.scaleFontSize((Activity) getContext(), curFontType, 1);
                            curFontType = 1;
                            SharedPreferencesUtil.setParam((Activity) getContext(), "SETTING_FONT_SIZE", curFontType);
                            break;
                        case R.id.font_select_bi_p:
                            JLog.e("mine_font_big");
                            FontSizeScaleUtil.scaleFontSize((Activity) getContext(), curFontType, 2);
                            curFontType = 2;
                            SharedPreferencesUtil.setParam((Activity) getContext(), "SETTING_FONT_SIZE", curFontType);
                            break;
                    }
                }
            });

        }
    }
    private View.OnClickListener littleLayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            little.setChecked(true);
        }
    };
    /**
     * Copies the large p container's size onto the middle and small p containers. For example,
     * 300x120 makes both 300x120 and sets the line's left margin to 150. The line's parent must
     * supply MarginLayoutParams, or the cast fails.
     */
    private void syncPLaySize(){
        int w = pLayLar.getWidth();
        int h = pLayLar.getHeight();

        ViewGroup.LayoutParams lp = pLayMid.getLayoutParams();
        lp.width = w;
        lp.height = h;
        pLayMid.setLayoutParams(lp);
        lp = pLayLittle.getLayoutParams();
        lp.width = w;
        lp.height = h;
        pLayLittle.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)line.getLayoutParams();
        mlp.leftMargin = w / 2;
        line.setLayoutParams(mlp);
    }
    /**
     * Same size copy for the t set, without touching the line.
     */
    private void syncTLaySize(){
        int w = tLayLar.getWidth();
        int h = tLayLar.getHeight();

        ViewGroup.LayoutParams lp = tLayMid.getLayoutParams();
        lp.width = w;
        lp.height = h;
        tLayMid.setLayoutParams(lp);
        lp = tLayLittle.getLayoutParams();
        lp.width = w;
        lp.height = h;
        tLayLittle.setLayoutParams(lp);
    }
}
