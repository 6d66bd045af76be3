/*
 * Bottom dialog for choosing one of several StreamModel entries from a horizontal list, with a
 * title, a description and an optional cover image for the chosen entry. The window height is the
 * screen height left below posY, minus a fixed offset and the navigation bar. The panel starts out
 * showing the first entry. Each tap first forwards position and model to OnItemClickListener and
 * then refreshes the panel, and each call to dismiss reports onDismiss to that same listener.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.StreamModel;
import com.welmenia.scfocus.ui.adapter.HorizontalAngleAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.List;

/**
 * 多视角选择弹窗
 */
public class MultiViewShowDialog extends Dialog {

    private Activity mActivity;
    private int mPosY;
    private List<StreamModel> mList;
    private HorizontalAngleAdapter horizontalAngleAdapter;
    private OnItemClickListener mOnItemClickListener;

    private RecyclerView mRclAngle;
    private TextView mTvTitleTitle;
    private TextView mTvTitleIntro;
    private ImageView mIvIntro;

    /**
     * beanList must hold at least one entry, because initWidget reads element 0 without checking.
     */
    public MultiViewShowDialog(Activity activity, int posY, List<StreamModel> beanList) {
        super(activity, R.style.NoDarkDialog);
        mActivity = activity;
        mPosY = posY;
        mList = beanList;
    }

    /**
     * Must be set before the dialog is shown, since both an item tap and dismiss call this
     * listener without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multi_views);
        setUpWindow();
        initWidget();
    }

    private void setUpWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        // Example: with a screen height of 2340, posY of 600, getTrueDp giving 132 for 44, and a
        // navigation bar height of 0, the window is 2340 - 600 - 132 - 0 = 1608 high.
        lp.height = ScreenUtils.getScreenHeight(mActivity) - mPosY - ScreenUtils.getTrueDp(mActivity, 44) - ScreenUtils.getRealNavigationBarHeight(mActivity);   //设置高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initWidget() {
        mRclAngle = findViewById(R.id.rcl_angle);
        mTvTitleTitle = findViewById(R.id.tv_title);
        mTvTitleIntro = findViewById(R.id.tv_intro);
        mIvIntro = findViewById(R.id.iv_intro);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalAngleAdapter = new HorizontalAngleAdapter(mActivity, mList);
        mRclAngle.setLayoutManager(manager);
        mRclAngle.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mActivity, 12), ScreenUtils.getTrueDp(mActivity, 8)));
        mRclAngle.setAdapter(horizontalAngleAdapter);
        // The outside listener is told first, then the title, description and cover switch to the
        // tapped model; the image view is hidden whenever the model has an empty cover URL.
        horizontalAngleAdapter.setOnItemClickListener((position, model) -> {
            mOnItemClickListener.onItemClick(position, model);
            mTvTitleTitle.setText(model.getTitle());
            mTvTitleIntro.setText(model.getDescription());
            if (TextUtils.isEmpty(model.getDescCover())) {
                mIvIntro.setVisibility(View.GONE);
            } else {
                mIvIntro.setVisibility(View.VISIBLE);
                ImageUtil.setNewsImage(mActivity, model.getDescCover(), mIvIntro);
            }
        });

        // Same panel fill as the tap handler, applied to the first entry so the panel is never
        // blank when it opens.
        mTvTitleTitle.setText(mList.get(0).getTitle());
        mTvTitleIntro.setText(mList.get(0).getDescription());
        if (TextUtils.isEmpty(mList.get(0).getDescCover())) {
            mIvIntro.setVisibility(View.GONE);
        } else {
            mIvIntro.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(mActivity, mList.get(0).getDescCover(), mIvIntro);
        }
    }

    @Override
    public void dismiss() {
        // onDismiss fires before the window closes, on every path that goes through this dismiss
        // override.
        mOnItemClickListener.onDismiss();
        super.dismiss();
    }

    // item点击监听
    public interface OnItemClickListener {
        void onItemClick(int position, StreamModel streamModel);

        void onDismiss();
    }

}
