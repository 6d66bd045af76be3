/*
 * Shows one lottery's prize image, prize name and draw-condition text, sized as a fixed fraction
 * of the screen width, and lets the viewer join. Tapping join fires two independent requests. The
 * first is a join call for the lottery id, whose message is shown as a toast before the dialog
 * closes on success or error. The second posts a comment on the live stream whose text is the draw
 * condition. Only the join subscription is tracked in the composite that dismiss() disposes.
 * LotteryDialog opens this dialog for entries whose user status is 2 and passes its live id along.
 */
package com.welmenia.scfocus.ui.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.databinding.DialogLotteryDetailBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LotteryDetailDialog extends Dialog {

    DialogLotteryDetailBinding binding;
    private Context mContext;
    /**
     * Live stream id, used only as the target of the comment posted on join.
     */
    private String mLiveId;
    private LotteryModel mLotteryModel;
    private CompositeDisposable mDisposable;

    public LotteryDetailDialog(@NonNull Context context, String liveId, LotteryModel lotteryModel) {
        super(context, R.style.DarkDialog);
        this.mContext = context;
        this.mLiveId = liveId;
        this.mLotteryModel = lotteryModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryDetailBinding.inflate(getLayoutInflater());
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

        // The window is 80% of the display width, with height scaled by 613/339 in integer
        // division. A 1080 px display gives 864 px wide and 864 * 613 / 339 = 1562 px high.
        int screenWidth = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        lp.width = screenWidth;
        lp.height = screenWidth * 613 / 339;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // The background image takes 80% of ScreenUtils' screen width, but its height ratio is
        // 565/339 rather than 613/339. For an 864 px width that gives exactly 1440 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        layoutParams.height = layoutParams.width * 565 / 339;
        binding.ivImg.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.tvContent.getLayoutParams();
        // Pixels per unit of a 339-unit-wide design, so the margins scale with the screen. At 864
        // px this is about 2.549, turning 55 into 140 px and 390 into 993 px.
        float widthRate = ScreenUtils.getScreenWidth(mContext) * 0.8F / 339.0F;
        contentParams.setMargins((int) (55 * widthRate), (int) (390 * widthRate), (int) (55 * widthRate), 0);
        binding.tvContent.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) binding.tvLotteryName.getLayoutParams();
        nameParams.setMargins((int) (55 * widthRate), (int) (12 * widthRate), (int) (55 * widthRate), 0);
        binding.tvLotteryName.setLayoutParams(nameParams);

        // getDrawPrize() and getDrawCondition() are dereferenced directly, so the model must carry
        // both.
        ImageUtil.setNewsImage(getContext(), mLotteryModel.getDrawPrize().getImage(), binding.ivCover);
        binding.tvLotteryName.setText(mLotteryModel.getDrawPrize().getName());
        binding.tvContent.setText(mLotteryModel.getDrawCondition().getContent().trim());
    }

    private void initData() {

    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvJoin.setOnClickListener(v -> {
            // The join request goes first. Its subscription is tracked so that dismiss() can drop
            // it.
            RemoteTokenRepository.getInstance().joinLottery(mLotteryModel.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<String> stringCommonResponse) {
                            ToastUtils.showShort(stringCommonResponse.getData());
                            // The dialog closes on success and on error, each time after the
                            // toast, so every tap ends the dialog once the join call returns.
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                            dismiss();
                        }
                    });
            String userId = UserManager.getInstance().getUser().getUserId();
            // The comment text is the raw draw-condition content, not the trimmed text shown in
            // tvContent. The two empty strings and the LIVE type value are passed as given, with
            // the live id as the target.
            CommentRequest commentRequest = new CommentRequest("", "", mLiveId, ItemTypeEnum.LIVE.getValue(), mLotteryModel.getDrawCondition().getContent());
            commentRequest.setUserId(userId);
            // Watch time is a fixed 100 for every join.
            commentRequest.setWatchSecond(100);
            // The comment's outcome is ignored. It is not added to the disposables that dismiss()
            // disposes, so the comment is still posted when the join result closes the dialog first.
            RemoteTokenRepository.getInstance().sendComment(commentRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(CommonResponse<NewsSocialBean> sendCommentResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });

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
