/*
 * Hosts a PAG animation inflated into view_pag, optionally next to a static icon, and sizes its
 * container to the composition. The XML constructor reads the styled attributes. When the canUse
 * flag is set, it calls initPag, which first swaps in a skin or dark variant of the asset, then
 * attaches a new PAGView and sizes it. onMeasure resizes from the measured width for match_parent
 * or fixed widths. setPagRes and setDarkMode rebuild the PAGView for another asset. start, stop,
 * setFirstFrame and setLastFrame guard against a null pagView, but setLoop, setAutoPlay, showIcon
 * and setSplashMode need initPag to have run.
 */
package com.welmenia.scfocus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.utils.DensityUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.io.IOException;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Pag对象操作类
 */
public class ViewPag extends LinearLayout {
    private Context context;
    private LinearLayout llContainer;
    private PAGView pagView;
    private PAGFile pagFile;
    private String pagRes;
    private boolean isLoop;
    private boolean isAutoPlay;
    /**
     * When false, no PAGView is created at construction and onMeasure skips sizing.
     */
    private boolean canUse;
    //配置见面属性宽度
    private int width;

    private ImageView imgIcon;
    //首页功能图->替换PAG时使用
    private int imgRes;


    public ViewPag(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by index into the R.styleable.ViewPag array, so each index must
        // match that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewPag);
        pagRes = ta.getString(3);
        isLoop = ta.getBoolean(2, false);
        isAutoPlay = ta.getBoolean(0, false);
        canUse = ta.getBoolean(4, false);
        imgRes = ta.getResourceId(1, 0);
        ta.recycle();
        // Runs after imgRes is read, so the icon is shown or hidden from the attribute.
        initView();
        if (canUse) {
            initPag();
        }
    }

    /**
     * Without attributes, imgRes stays 0 and the icon is hidden; no PAGView exists until setPagRes
     * is called.
     */
    public ViewPag(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!canUse) {
            return;
        }
        // Both match_parent and an exact width take the spec size; wrap_content leaves width at 0,
        // so setPagSize falls back to screen-based sizing.
        if (getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            setPagSize();
        } else if (getLayoutParams().width != LayoutParams.WRAP_CONTENT) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            setPagSize();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pag, this, true);
        llContainer = view.findViewById(R.id.pag_ll);
        imgIcon = view.findViewById(R.id.img_icon);
        if (imgRes == 0) {
            imgIcon.setVisibility(GONE);
        } else {
            imgIcon.setImageResource(imgRes);
        }

    }

    /**
     * 初始化视图
     */
    private void initPag() {
        setSkinPagRes();
        // Loads after the variant swap, so the chosen asset path is the one loaded.
        pagFile = PAGFile.Load(context.getAssets(), pagRes);
        pagView = new PAGView(context);
        llContainer.addView(pagView);
        pagView.setComposition(pagFile);
        //等于0为无限循环
        pagView.setRepeatCount(isLoop ? 0 : 1);
        if (isAutoPlay) {
            pagView.play();
        }
        // Needs pagFile loaded, since the sizing divides by the composition's dimensions.
        setPagSize();
    }

    /**
     * 换肤PAG
     */
    public void setSkinPagRes() {
        // The skin suffix is applied first, then the dark suffix on top of it, and each is kept
        // only if that asset exists. For example, home.pag in the red skin with dark mode on
        // becomes home_red.pag, then home_red_dark.pag, and it stops at the last name whose file
        // was found.
        if (ConstantHolder.getInstance().getSkinMode() != Constants.SKIN_DEFAULT) {
            // The base name is the text before the first ".pag".
            String curPagRes = pagRes.split("\\.pag")[0];
            switch (ConstantHolder.getInstance().getSkinMode()) {
                case Constants.SKIN_RED:
                    curPagRes += "_red.pag";
                    break;
                case Constants.SKIN_BLACK:
                    curPagRes += "_black.pag";
                    break;
            }
            if (isAssetsFileExist(curPagRes)) {
                pagRes = curPagRes;
            }
        }
        //夜间模式下处理
        if (ConstantHolder.getInstance().isDarkMode()) {
            String curPagRes = pagRes.split("\\.pag")[0];
            String darkPagRes = curPagRes + "_dark.pag";
            if (isAssetsFileExist(darkPagRes)) {
                pagRes = darkPagRes;
            }
        }

    }


    /**
     * 设置PAG图片尺寸
     */
    private void setPagSize() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
        //手动设置宽度
        if (width != 0) {
            lp.width = width;
            // Height keeps the composition's aspect ratio, and multiplying before dividing limits
            // integer truncation, e.g. width 540 with a 750x1334 composition gives 540*1334/750 =
            // 960.
            lp.height = width * pagFile.height() / pagFile.width();
        } else {
            // With no width and a non-Activity context, the layout params are set back unchanged.
            if (context instanceof Activity) {
                int screenWidth = ScreenUtils.getScreenWidth(context);
                //如果屏幕尺寸小于PAG资源返回尺寸,取屏幕尺寸
                if (screenWidth < DensityUtil.dp2px(context, pagFile.width())) {
                    lp.width = screenWidth;
                    lp.height = screenWidth * pagFile.height() / pagFile.width();
                } else {
                    lp.width = DensityUtil.dp2px(context, pagFile.width());
                    lp.height = DensityUtil.dp2px(context, pagFile.height());
                }
            }
        }
        llContainer.setLayoutParams(lp);
    }

    public String getPagRes() {
        return pagRes;
    }

    public PAGView getPagView() {
        return pagView;
    }

    public void setPagRes(String pagRes) {
        //如果资源相同不在重新生产合成对象
        if (this.pagRes == pagRes) {
            return;
        }
        this.pagRes = pagRes;
        //删除PAGView
        if (llContainer.getChildCount() > 0 && llContainer.getChildAt(llContainer.getChildCount() - 1) instanceof PAGView) {
            llContainer.removeViewAt(llContainer.getChildCount() - 1);
        }
        // initPag also reapplies the skin and dark suffixes to the new name.
        initPag();
    }

    public void setDarkMode(boolean isDarkMode) {
        if (isDarkMode && !pagRes.contains("_dark")) {
            // Every ".pag" occurrence is replaced, e.g. a.pag becomes a_dark.pag; the switch
            // happens only if that asset exists.
            String darkPagRes = pagRes.replace(".pag", "_dark.pag");
            if (isAssetsFileExist(darkPagRes)) {
                setPagRes(darkPagRes);
            }
        } else if (!isDarkMode && pagRes.contains("_dark")) {
            // Reverses the dark suffix, again only when the light asset exists.
            String lightPagRes = pagRes.replace("_dark.pag", ".pag");
            if (isAssetsFileExist(lightPagRes)) {
                setPagRes(lightPagRes);
            }
        }
    }


    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
        // A repeat count of 1 plays once; pagView must already exist.
        pagView.setRepeatCount(isLoop ? 0 : 1);
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        // Only starts playback; turning autoplay off does not stop a running animation.
        if (isAutoPlay) {
            pagView.play();
        }
    }

    public void start() {
        if (pagView != null) {
            pagView.play();
        }
    }

    public void stop() {
        if (pagView != null && pagView.isPlaying()) {
            pagView.stop();
        }
    }

    /**
     * 停止播放并跳到首帧
     */
    public void setFirstFrame() {
        stop();
        if (pagView != null) {
            pagView.setProgress(0);
        }
    }

    /**
     * 停止播放并跳到尾帧
     */
    public void setLastFrame() {
        stop();
        if (pagView != null) {
            pagView.setProgress(1);
        }
    }


    /**
     * 切换图片显示与隐藏PAG
     * 显示图片时,停止PAG播放并隐藏PAG
     */
    public void showIcon(boolean isShow) {
        // With no icon resource, the PAG is always shown and played whatever isShow says.
        if (!isShow || imgRes == 0) {
            imgIcon.setVisibility(GONE);
            pagView.setVisibility(VISIBLE);
            start();
        } else {
            imgIcon.setVisibility(VISIBLE);
            pagView.setVisibility(GONE);
            stop();
        }
    }

    /**
     * 将PAG设置为启动页样式
     * 按屏幕高度适配尺寸
     */
    public void setSplashMode(PAGView.PAGViewListener pagViewListener) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
        // Height is the screen height, and width follows the composition's ratio.
        int height = ScreenUtils.getScreenHeight(context) + (int) (0 * .85f);
        lp.width = height * pagFile.width() / pagFile.height();
        lp.height = height;
        // Centers horizontally. With a 1080x2340 screen and a 750x1334 composition, the width is
        // 2340*750/1334 = 1315, so leftMargin = (1080 - 1315 - 4) / 2 = -119, shifting the wider
        // view left.
        lp.leftMargin = (ScreenUtils.getScreenWidth(context) - lp.width - 4) / 2;
        lp.topMargin = 0;
        llContainer.setLayoutParams(lp);
        // Each call adds another listener to the PAGView.
        pagView.addListener(pagViewListener);
    }

    /**
     * 检查资源文件是否存在
     */
    private boolean isAssetsFileExist(String resName) {
        AssetManager assetManager = context.getAssets();
        try {
            // Opening and closing the stream tests for existence; any IOException counts as
            // absent.
            assetManager.open(resName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
