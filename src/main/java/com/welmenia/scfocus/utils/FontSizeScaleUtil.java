/*
 * Adjusts the text size of views on the current screen by whole size levels and records the chosen
 * level in shared preferences under SETTING_FONT_SIZE. Views are gathered by a recursive walk that
 * does not descend into ListViews, and each TextView found gets a pixel offset added to its
 * current size.
 */
package com.welmenia.scfocus.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenia.scfocus.R;

import java.util.ArrayList;
import java.util.List;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

public class FontSizeScaleUtil {

    /**小*/
    public static final int FONT_SMALL = 0;
    /**中*/
    public static final int FONT_MID = 1;
    /**大*/
    public static final int FONT_BIG = 2;

    /**
     * 改变当前界面字体大小，targetType是目标类型
     * 时间View每级加2px，其他View每级加8px
     * @param act
     * @param curType
     * @param targetType
     */
    public static void scaleFontSize(Activity act ,int curType,int targetType){
        List<View> views = getAllChildViews(act);

        for (View view : views){

            if (view instanceof TextView){
                try{
                    // The offset is relative to the current level, so curType must match the sizes
                    // now shown. Going from FONT_SMALL to FONT_BIG adds 16px and going back
                    // subtracts 16px, and each call stacks on the size already set.
                    int value = (targetType - curType) * 8;
                    TextView tv = (TextView) view;

                    switch (tv.getId()){

                        // These four time labels move 2px per level instead; for example, small to
                        // big adds 4px.
                        case R.id.title_content_item_time:
                            value = (targetType-curType) * 2;
                            break;
                        case R.id.tv_news_list_selected_time:
                            value = (targetType-curType) * 2;
                            break;
                        case R.id.tv_news_list_recommend_time:
                            value = (targetType-curType) * 2;
                            break;
                        case R.id.tv_news_list_recommended_time:
                            value = (targetType-curType) * 2;
                            break;
                    }

                    float currSize = tv.getTextSize();

                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,value + currSize);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Stored even if some views failed, since each view's failure is caught inside the loop.
        SharedPreferencesUtil.setParam(act,"SETTING_FONT_SIZE",targetType);
    }

    public static void scalFontSizeByView(View view,Context context){
        int fontSize = (Integer) SharedPreferencesUtil.getParam(context,"SETTING_FONT_SIZE",FONT_MID);
        // The offset from the middle level is 10 per level: FONT_BIG gives 10, FONT_MID 0 and
        // FONT_SMALL -10.
        int px = (fontSize - 1) * 10;

        List<View> views =  getAllChildViews(view);

        for (View view1 : views){

            if (view1 instanceof TextView){
                try{
                    TextView textView = (TextView) view1;

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

    }

    private static List<View> getAllChildViews(Activity act){
        // 拿到根元素
        View view = act.getWindow().getDecorView();

        return getAllChildViews(view);
    }

    private static List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();
        // ListView children are skipped, though the ListView itself is still listed by its parent;
        // the starting view is never in the result.
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                //再次 调用本身（递归）
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 32px
        // at scaledDensity 3 gives 10.67 + 0.5, which casts to 11.
        return (int) (pxValue / fontScale + 0.5f);
    }
}
