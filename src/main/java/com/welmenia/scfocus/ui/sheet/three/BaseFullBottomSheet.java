/*
 * Bottom-sheet dialog fragment that the sheets below extend. onCreateDialog builds a
 * BottomSheetDialog with the app's BottomSheetStyle theme. onStart runs after the dialog exists
 * and, if it finds the design_bottom_sheet container, makes it full width with wrap-content height
 * and starts it collapsed; the soft keyboard is hidden either way. The behavior found there is
 * kept for getBehavior.
 */
package com.welmenia.scfocus.ui.sheet.three;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welmenia.scfocus.R;

public class BaseFullBottomSheet extends BottomSheetDialogFragment {

    private BottomSheetBehavior<FrameLayout> behavior;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Without an attached context the themed dialog cannot be built, so the superclass's
            // default dialog is returned.
            if (getContext() == null) return super.onCreateDialog(savedInstanceState);
            return new BottomSheetDialog(getContext(), R.style.BottomSheetStyle);
    }

    public BaseFullBottomSheet() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart is used because the dialog's window and content views exist by now, which they
        // do not yet in onCreateDialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 获取 design_bottom_sheet
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout sheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // The container id comes from the Material library's layout; if the view is absent, the
        // sizing and behavior steps are skipped and behavior stays null.
        if (sheet != null) {
            // 获取 LayoutParams
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) sheet.getLayoutParams();
            // 修改弹窗宽高
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height follows the content, so each subclass sets how tall the sheet gets by sizing
            // its own root layout.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 获取 BottomSheetBehavior
            behavior = BottomSheetBehavior.from(sheet);
            // 设置弹窗默认状态
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // 设置弹窗回调
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
    }


    /**
     * Returns null before the first onStart, or when design_bottom_sheet was not found.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
}
