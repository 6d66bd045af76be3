/*
 * Keeps a pool of pre-inflated FeedLiveView cards so the feed can take one without inflating on
 * demand. The constructor posts one main-thread message per pool slot, and each message
 * asynchronously inflates a card and releases it into the pool. fetchFeedListItemView takes a
 * pooled card or builds one directly and records it, and release destroys both the recorded cards
 * and any still pooled.
 */
package com.welmenia.scfocus.feed.feedlistview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.util.Pools;

import com.welmenia.scfocus.R;
import com.tencent.liteav.base.Log;

import java.util.ArrayList;
import java.util.List;

public class FeedViewManager {
    private final List<FeedLiveView> mListItemViews = new ArrayList<>();
    private final Context mContext;
    private final Pools.SimplePool<FeedLiveView> mFeedViewPools;
    private final int maxPoolSize;
    private final AsyncLayoutInflater mAsyncLayoutInflater;
    private final Handler mHandler;

    public FeedViewManager(Context context, int cacheSize) {
        mContext = context;
        maxPoolSize = cacheSize;
        mFeedViewPools = new Pools.SimplePool<>(maxPoolSize);
        mAsyncLayoutInflater = new AsyncLayoutInflater(context);
        // Any message reaching this handler starts one async inflation, whatever its what value.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void dispatchMessage(Message msg) {
                Log.e("swd","dispatchMessage");
                asyncInflate();
            }
        };
        initCacheData();
    }

    private void asyncInflate() {
        //异步创建view并放入缓存池
        mAsyncLayoutInflater.inflate(R.layout.feedview_live_view, null, (view, resid, parent) -> {
            FeedLiveView liveView = (FeedLiveView) view;
            mFeedViewPools.release(liveView);
        });
    }

    private void initCacheData() {
        // Queues cacheSize messages, so a cacheSize of 3 leads to three async inflations.
        for (int i = 0; i < maxPoolSize; i++) {
            mHandler.sendEmptyMessage(0);
        }
    }

    public FeedLiveView fetchFeedListItemView() {
        FeedLiveView feedListItemView = mFeedViewPools.acquire();
        // An empty pool, such as before the async inflations finish, falls back to creating the
        // card synchronously.
        if (feedListItemView == null) {
            feedListItemView = buildFeedListItemView(mContext);
        }
        mListItemViews.add(feedListItemView);
        return feedListItemView;
    }

    public void release() {
        for (FeedLiveView feedListItemView : mListItemViews) {
            feedListItemView.destroy();
        }
        mListItemViews.clear();
        // Drains the pool until acquire returns null so that each idle card is destroyed too.
        while (true) {
            FeedLiveView feedListItemView = mFeedViewPools.acquire();
            if (feedListItemView == null) {
                break;
            }
            feedListItemView.destroy();
        }
    }

    private FeedLiveView buildFeedListItemView(Context context) {
        return new FeedLiveView(context);
    }

}
