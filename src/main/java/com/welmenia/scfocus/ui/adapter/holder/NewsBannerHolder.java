/*
 * Binds a home feed row that pages through data.getBannerList() in a ConvenientBanner. Each page
 * is built by BannerHolder, the title text follows the current page, and a tap opens the news
 * item. Paging turns automatically every 3000 ms until stopBanner is called. setData does not call
 * the base version, so the inherited title, time and row click stay unbound. The setImage, getTime
 * and doOther overrides only delegate to the base class.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.TitlePagerChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.BannerHolder;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.List;

public class NewsBannerHolder extends HomeNewsTextHolder {
    protected ConvenientBanner banner;

    public NewsBannerHolder(Context context, View v) {
        super(context, v);
        banner = (ConvenientBanner) v.findViewById(R.id.news_convenientBanner);
    }

    @Override
    public void setImage(Context context, NewsData data) {
        super.setImage(context, data);
    }

    @Override
    public void setData(final NewsData data) {
        // On every page change the shared title view is made visible and set to that page's news
        // title.
        banner.setTitlePagerChangeListener(new TitlePagerChangeListener<NewsData>() {
            @Override
            public void onTitlePagetChange(TextView title, int postiton, NewsData data) {
                title.setVisibility(View.VISIBLE);
                title.setText(data.getNewsTitle());
            }
        });
        // Each page view comes from a new BannerHolder. The two indicator drawables mark normal
        // and current pages, aligned to the parent's right edge.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, data.getBannerList()).setPageIndicator(new int[]{R.drawable.banner_icon_normal, R.drawable.banner_icon_down}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is taken from banner.getCurrentItem() rather than the position
                // argument, and the list is read when the tap happens. When no Intent comes back,
                // a toast names the unrecognised news type instead.
                Intent intent = DataUtild.skipByNewsType(mContext, data.getBannerList().get(banner.getCurrentItem()), -1, null);
                if (intent != null) mContext.startActivity(intent);
                else {
                    Toast.makeText(mContext, "未知的新闻类型：" + data.getBannerList().get(banner.getCurrentItem()).getNewsType(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The check keeps a rebind from starting the timer again while the banner is already
        // turning.
        if (!banner.isTurning()) {
            banner.startTurning(3000);
        }
    }

    @Override
    protected String getTime(NewsData data) {
        return super.getTime(data);
    }

    @Override
    public void doOther(int position, List<NewsData> list) {
        super.doOther(position, list);
    }

    /**
     * Stops automatic paging; a later setData starts it again when the banner reports it is not
     * turning.
     */
    public void stopBanner() {
        banner.stopTurning();
    }
}
