/*
 * Bottom-sheet episode picker that shows the series cover, its title, a completion line and an
 * episode grid (cev). Picking an episode passes its index to the caller and closes the dialog 200
 * ms later. Tapping the title closes the dialog and then opens the detail page. The completion
 * line mixes this dialog's own total and updateCount with the static counts held in
 * ShortPlayActivity.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.databinding.DialogShortPlayChooseBinding;
import com.welmenia.scfocus.superwidget.base.chooseepisode.ChooseEpisodeCallback;
import com.welmenia.scfocus.superwidget.base.chooseepisode.DetailCallback;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.utils.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortPlayChooseDialog extends Dialog {
    DialogShortPlayChooseBinding binding;
    private Context context;
    private ChooseEpisodeCallback callback;
    private DetailCallback detailCallback;
    private VideoEpisodeBean data;
    private int index;
    private int total;
    private int updateCount;

    /**
     * List handed to the grid together with the current index and updateCount.
     */
    private List<Integer> browsed;

    public ShortPlayChooseDialog(Context context, VideoEpisodeBean data, int index, int total, int updateCount,List<Integer> browsed, ChooseEpisodeCallback callback,DetailCallback detailCallback) {
        super(context,R.style.BottomDialog);
        this.context = context;
        this.data = data;
        this.index = index;
        this.total = total;
        this.callback = callback;
        this.detailCallback=detailCallback;
        this.browsed = browsed;
        this.updateCount = updateCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShortPlayChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
    }

    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
    private void initView() {
        ImageUtil.setNewsImage(context, data.getCoverUrl(), binding.imgCover, 0);
        binding.tvTitle.setText(data.getTitle());
        // The status is "finished" only when the passed total equals the passed updateCount.
        String status = total == updateCount ? "已完结 " : "未完结 ";
        // The suffix comes from ShortPlayActivity's static counts, not from the constructor
        // values. With 80 in total and 60 updated, the full line reads "未完结 80集全/更新至60集".
        String update = ShortPlayActivity.totalCount == ShortPlayActivity.updateCount ? "" : "/更新至" + ShortPlayActivity.updateCount + "集";
        binding.tvContent.setText(status + total + "集全" + update);
        binding.cev.setData(index, updateCount, browsed);
        binding.cev.setChooseListener(index -> {
            callback.choose(index);
            // The timer fires on a single-thread scheduler, and dismiss runs back on the main
            // thread.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(f -> dismiss());

        });
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvTitle.setOnClickListener(view -> {
            // The dialog is closed before toDetail is called.
            dismiss();
            detailCallback.toDetail();
        });
    }
}
