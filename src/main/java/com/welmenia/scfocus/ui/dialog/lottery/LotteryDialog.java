/*
 * Lists the lotteries of a live stream and routes a tap on an entry to the next dialog according
 * to the entry's user status. onCreate sizes the window and background image, builds the list and
 * adapter, starts a one-second refresh timer and the list request, and then wires clicks. The
 * adapter must exist before initData and initClick use it. Status 2 opens LotteryDetailDialog and
 * closes the list. Status 5 fetches the saved prize address and shows LotterySuccessDialog if none
 * is saved, or LotteryAddressDialog if one is. Other statuses do nothing. The timer and all
 * requests share one composite that dismiss() disposes.
 */
package com.welmenia.scfocus.ui.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.lottery.LotteryAddress;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.databinding.DialogLotteryBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.adapter.LotteryAdapter;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotteryDialog extends Dialog {

    DialogLotteryBinding binding;
    private Context mContext;
    private CompositeDisposable mDisposable;
    private LotteryAdapter lotteryAdapter;
    /**
     * Live stream id, used to load the list and passed on to LotteryDetailDialog.
     */
    private String mLiveId;

    public LotteryDialog(@NonNull Context context, String liveId) {
        super(context, R.style.DarkDialog);
        mLiveId = liveId;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpWindow();
        initView();
        initData();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        // The window is 80% of the display width, with height scaled by 622/336 in integer
        // division: 1080 px gives 864 by 864 * 622 / 336 = 1599 px.
        int screenWidth = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        lp.width = screenWidth;
        lp.height = screenWidth * 622 / 336;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        // Same 80% width from ScreenUtils with ratio 574/336, so an 864 px width gives exactly
        // 1476 px high.
        layoutParams.height = layoutParams.width * 574 / 336;
        binding.ivImg.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsList = (RelativeLayout.LayoutParams) binding.rclList.getLayoutParams();
        // Pixels per unit of a 336-unit-wide design. At 864 px this is about 2.571, giving the
        // list a 354 px top margin and a 159 px bottom margin.
        float widthRate = ScreenUtils.getScreenWidth(mContext) * 0.8F / 336.0F;
        layoutParamsList.setMargins(0, (int) (138 * widthRate), 0, (int) (62 * widthRate));
        binding.rclList.setLayoutParams(layoutParamsList);

        RelativeLayout.LayoutParams layoutParamsDisclaimer = (RelativeLayout.LayoutParams) binding.ivDisclaimer.getLayoutParams();
        // Only the top margin scales (80 units, about 205 px at that width); the right margin is a
        // fixed 16 px.
        layoutParamsDisclaimer.setMargins(0, (int) (80 * widthRate), 16, 0);
        binding.ivDisclaimer.setLayoutParams(layoutParamsDisclaimer);

        binding.rclList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rclList.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(getContext(), 10)));
        lotteryAdapter = new LotteryAdapter(mContext);
        binding.rclList.setAdapter(lotteryAdapter);
    }

    private void initData() {
        // Redraws every bound row once a second while the dialog is open. Ticks arrive on the main
        // thread, where adapter updates must happen, and the subscription is disposed with the
        // dialog.
        addDisposable(Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> lotteryAdapter.notifyDataSetChanged()
                )
        );
        RemoteTokenRepository.getInstance().getLotteryList(mLiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<LotteryModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<LotteryModel>> listCommonResponse) {

                        // A payload that ListUtils.isListValued accepts fills the adapter and
                        // hides the empty label. Any other payload, or a failed request, shows the
                        // label and leaves the list as it was.
                        if (ListUtils.isListValued(listCommonResponse.getData())) {
                            lotteryAdapter.setData(listCommonResponse.getData());
                            binding.tvNoLottery.setVisibility(View.GONE);
                        } else {
                            binding.tvNoLottery.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.tvNoLottery.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivDisclaimer.setOnClickListener(v -> {
            // Opens the disclaimer as an H5 page with sharing turned off.
            H5Config h5Config = new H5Config.Builder().setUrl("sctv/disclaimer.html")
                    .setShowShare(false).build();
            SkipUtil.skipToH5Page(mContext, h5Config);
        });
        lotteryAdapter.setOnItemClickListener(lotteryModel -> {
            if (lotteryModel.getUserStatus() == 2) {//可参与
                // The detail dialog is shown before dismiss(), which also stops the refresh timer
                // and drops this list's pending requests.
                new LotteryDetailDialog(mContext, mLiveId, lotteryModel).show();
                dismiss();
            } else if (lotteryModel.getUserStatus() == 5) {//中奖
                // Asks the server for an address already saved for this lottery id. The
                // subscription is tracked, so if the list is dismissed before the reply arrives,
                // no follow-up dialog opens. Errors are ignored.
                RemoteTokenRepository.getInstance().getLotteryAddress(lotteryModel.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<CommonResponse<LotteryAddress>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(CommonResponse<LotteryAddress> lotteryAddressCommonResponse) {
                                // With no saved address, LotterySuccessDialog gets the prize and
                                // the lottery id so that its add button can open
                                // AddLotteryAddressDialog. The list stays open in both branches.
                                if (lotteryAddressCommonResponse.getData() == null) {
                                    new LotterySuccessDialog(mContext, lotteryModel.getDrawPrize(), lotteryModel.getId()).show();
                                } else {
                                    new LotteryAddressDialog(mContext, lotteryAddressCommonResponse.getData()).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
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
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.dismiss();
    }
}
