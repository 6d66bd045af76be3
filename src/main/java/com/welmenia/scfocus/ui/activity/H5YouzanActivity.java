/*
 * Opens a web page described by the H5Config in the "data" extra, but only after an authorization
 * request to RemoteTokenRepository has answered. initView reads the url and title and turns on
 * JavaScript and DOM storage. initData shows the progress bar and runs the request on an IO
 * thread, handling the result on the main thread. Success and error both call loadPage, so the
 * request only delays the page and never blocks it. The clients set in initListener then move the
 * progress bar and title, and back steps through web history before it closes the screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.databinding.ActivityH5NormalBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 有赞商城页面（需登录）：先为当前用户做有赞授权，再打开页面
 */
public class H5YouzanActivity extends BaseSActivity {

    ActivityH5NormalBinding binding;

    private String mUrl;

    /**
     * The config travels as a Serializable extra under "data", the same key initView reads back,
     * so both places must change together.
     */
    public static void startActivity(Context context, H5Config h5Config) {
        Intent intent = new Intent(context, H5YouzanActivity.class);
        intent.putExtra("data", h5Config);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityH5NormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusBarTextBlack();
        H5Config config = (H5Config) getIntent().getSerializableExtra("data");
        // The url must not be null here. It is trimmed so surrounding whitespace never reaches
        // loadUrl.
        mUrl = config.getUrl().trim();
        // With no configured title, the layout's own text stays until the page reports one in
        // onReceivedTitle.
        if (!TextUtils.isEmpty(config.getTitle())) {
            binding.tvTitle.setText(config.getTitle());
        }
        // INVISIBLE rather than GONE keeps the button's space, so the title bar layout does not
        // shift.
        binding.ivMore.setVisibility(View.INVISIBLE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void initData() {
        // The bar is shown before the authorization request and is hidden only when
        // onProgressChanged reaches 100.
        binding.progress.setVisibility(View.VISIBLE);
        RemoteTokenRepository.getInstance().youzanAuthoration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Object> response) {
                        // loadPage reads mUrl, so it depends on initView having set it.
                        loadPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed authorization still opens the page, just without the
                        // authorization having succeeded.
                        loadPage();
                    }
                });
    }

    private void loadPage() {
        // The tracking call receives the same view and url just before the WebView itself starts
        // loading.
        TrackInstrument.loadUrl(binding.webView, mUrl);
        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {
        // A default WebViewClient keeps the links the page follows inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progress.setProgress(newProgress);
                // The bar stays visible through partial progress and disappears only on a full
                // 100.
                if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Empty titles are ignored, so the configured or previous title remains.
                if (!TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(title);
                }
            }
        });
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivClose.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is no history
        // left. The close icon finishes at once.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown so it stops loading while the activity
        // still exists.
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
