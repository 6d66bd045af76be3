/*
 * Shows a vote form in a bottom sheet sized to five eighths of the screen height and kept fully
 * expanded. initClick hands the VoteResponse to the VoteView and subscribes to its vote events.
 * doVote turns the selected positions into option ids and sends a VoteRequest through
 * RemoteTokenRepository. The request's disposable is held until dismiss clears it. The server's
 * reply is not used.
 */
package com.welmenia.scfocus.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.request.VoteRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.databinding.DialogVoteBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.ui.VoteView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 投票dialog
 */
public class VoteDialog extends BottomSheetDialog {
    private Context context;
    DialogVoteBinding binding;
    /**
     * The vote data given to the VoteView in initClick.
     */
    private final VoteResponse voteResponse;
    private CompositeDisposable mDisposable;

    private BottomSheetBehavior<FrameLayout> behavior;

    public VoteDialog(Activity activity, VoteResponse voteResponse) {
        super(activity, R.style.BottomNoDarkDialog);
        context = activity;
        this.voteResponse = voteResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogVoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initClick();
        setUpWindow();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2400 px tall screen gives 2400 * 5 / 8 = 1500 px.
        lp.height = ScreenUtils.getScreenHeight(context) * 5 / 8;
        lp.gravity = Gravity.BOTTOM;
        // 宽高设置完之后再通过类似这句代码执行设置
        window.setAttributes(lp);
        //弹窗高度
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        //初始化弹窗参数设置
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(true);//跳过折叠状态 直接滑动到最大屏幕高度
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * On first display, super.show() runs onCreate, which assigns behavior. Expanding on each show
     * makes a dialog reopened after an earlier dismissal start fully expanded again.
     */
    @Override
    public void show() {
        super.show();
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void initClick() {
        binding.llVote.setVoteResponse(voteResponse);
        binding.llVote.setOnVoteListener(new VoteView.OnVoteListener() {
            @Override
            public void onVote(String jsonNews, List<VoteOption> voteList, ArrayMap<Integer, Boolean> positionSelected) {
                Log.e("swd", "http json" + jsonNews);
                // The VoteView supplies the JSON text, the option list and the selection map, and
                // all three are passed on unchanged.
                doVote(jsonNews, voteList, positionSelected);
            }

            @Override
            public void onLogin() {

            }
        });
    }

    /**
     * @param voteList         选项内容
     */
    public void doVote(String jsonNews, List<VoteOption> voteList, ArrayMap<Integer, Boolean> positionSelected) {
        //选中的option的id
        int selectCount = 0;
        // The first pass counts selected entries so the id array can be sized exactly.
        for (int i = 0; i < positionSelected.size(); i++) {
            if (positionSelected.valueAt(i)) {
                selectCount++;
            }
        }
        String[] idQusertion = new String[selectCount];
        int idQusertionIndex = 0;
        // The second pass pairs the map's i-th entry with the i-th option in voteList. For
        // example, with selections {0: true, 1: false, 2: true}, the array holds the ids of
        // options 0 and 2 in that order.
        for (int i = 0; i < positionSelected.size(); i++) {
            if (positionSelected.valueAt(i)) {
                String voteQuestionId = voteList.get(i).getId();
                idQusertion[idQusertionIndex] = voteQuestionId;
                idQusertionIndex++;
            }
        }
        // An empty selection still sends a request, carrying a zero-length id array.
        VoteRequest voteRequest = new VoteRequest(idQusertion, jsonNews);
        RemoteTokenRepository.getInstance().doVote(voteRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    // Neither the result nor an error changes the dialog, so nothing here reports
                    // success or failure to the user.
                    @Override
                    public void onSuccess(@NonNull CommonResponse<Boolean> responseBooleanCommonResponse) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    private void addDisposable(Disposable d) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    @Override
    public void dismiss() {
        // clear() cancels pending requests but leaves the container usable, so a vote sent after
        // the dialog is shown again is still tracked.
        if (mDisposable != null) mDisposable.clear();
        if (behavior != null) behavior.getState();
        super.dismiss();
    }
}
