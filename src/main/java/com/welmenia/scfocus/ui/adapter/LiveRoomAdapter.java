/*
 * Lists live-room comments, each with an avatar, a time and optional text, plus either a video
 * cover, a single image or an image grid. getItemViewType picks the layout for each item. Comments
 * are inserted one at a time with addData, or a batch is announced with setData. Links in the text
 * are rewritten so a tap opens the app's H5 page.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.ui.activity.FullPlayerActivity;
import com.welmenia.scfocus.ui.adapter.holder.LiveRoomHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAdapter extends BaseAdapter<LiveRoomHolder, LiveRoomCommentModel> {
    private Context mContext;
    /**
     * When true, content and name text are set to white on every bind; when false, the layout's
     * colours stay.
     */
    private boolean isBlackBg;

    public LiveRoomAdapter(Context context, boolean isBlackBg) {
        mContext = context;
        this.isBlackBg = isBlackBg;
    }

    /**
     * Inserts at the given index, and first swaps in a new list when ListUtils reports none with
     * items; position must lie between 0 and the current size, or List.add throws.
     */
    public void addData(LiveRoomCommentModel model, int position) {
        if (!ListUtils.isListValued(mData)) {
            mData = new ArrayList<>();
        }
        mData.add(position, model);
        // A full refresh rather than an insert notification, so every row rebinds.
        notifyDataSetChanged();
    }

    public List<LiveRoomCommentModel> getData() {
        return mData;
    }

    /**
     * Replaces the list but announces only size inserted rows starting at position, so data must
     * already hold the old items with the new ones in that range; for example, 10 old comments
     * plus 5 appended needs position 10 and size 5.
     */
    public void setData(List<LiveRoomCommentModel> data, int position, int size) {
        mData = data;
        notifyItemRangeInserted(position, size);
    }

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_SINGLE_IMG = 1;
    private static final int TYPE_IMGS = 2;
    private static final int TYPE_VIDEO = 3;

    @Override
    public LiveRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Video and any unknown type share the video layout.
        switch (viewType) {
            case TYPE_VIDEO:
            default:
                return new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_liveroom_video, parent, false));
            case TYPE_SINGLE_IMG:
                return new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_liveroom_img, parent, false));
            case TYPE_IMGS:
                return new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_liveroom_imgs, parent, false));
            case TYPE_TEXT:
                return new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_liveroom_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRoomHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        LiveRoomCommentModel item = mData.get(position);
        switch (itemViewType) {
            case TYPE_IMGS:
                // Preview URLs are collected in image order, so the tapped index opens the
                // matching image.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < item.getImages().size(); i++) {
                    urls.add(item.getImages().get(i).getMediaUrl());
                }
                ImgAdapter imgAdapter = new ImgAdapter(item.getImages(), mContext);
                // Three columns, so for example 5 images fill two rows.
                holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                holder.mRecyclerView.setAdapter(imgAdapter);
                imgAdapter.setOnItemClickListener((view, position1) -> ImageUtil.setImageListPreview(mContext, urls, position1));
                break;
            case TYPE_SINGLE_IMG:
                // The single image URL is joined with the base address before loading, and the
                // same joined URL opens the preview.
                String url = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, item.getImages().get(0).getMediaUrl());
                ImageUtil.setNewsImage(mContext, url, holder.ivImg);
                holder.ivImg.setOnClickListener(v -> ImageUtil.setImagePreview(mContext, url));
                break;
            case TYPE_VIDEO: {
                ImageUtil.setNewsImage(mContext, item.getVideo().getCover().getMediaUrl(), holder.ivImg);
                holder.mIvVideoLogo.setVisibility(View.VISIBLE);
                holder.rlImg.setOnClickListener(v -> {
                    // The cover and stream URLs reach the full-screen player as extras named img
                    // and url.
                    Intent videoIntent = new Intent(new Intent(mContext, FullPlayerActivity.class));
                    videoIntent.putExtra("img", item.getVideo().getCover().getMediaUrl());
                    videoIntent.putExtra("url", item.getVideo().getMediaUrl());
                    mContext.startActivity(videoIntent);
                });
            }
            break;
            case TYPE_TEXT:
            default:
                break;
        }
        // Every avatar shows the same built-in icon.
        ImageUtil.circleImg(mContext, R.mipmap.ic_desk, holder.ivAvatar);
        if (isBlackBg) {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text_white));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_white));
        }
        holder.tvTime.setText(TimeUtil.formatAppText(item.getTime()));
        // Empty or null content hides the text view and installs no long-press copy.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(item.getContent());
            CharSequence text = holder.tvContent.getText();
            // URL spans are swapped only when the TextView holds Spannable text; otherwise the
            // plain text stays as set.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) text;
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();//should clear old spans
                // Each link keeps its original start and end but now routes through MyURLSpan.
                for (URLSpan url : urlSpans) {
                    MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.tvContent.setText(style);
            }
            // A long press copies the whole displayed text to the clipboard and consumes the
            // event.
            holder.tvContent.setOnLongClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, holder.tvContent.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
                return true;
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        LiveRoomCommentModel item = mData.get(position);
        if (item.getVideo() != null) {
            return TYPE_VIDEO;
        } else if (ListUtils.isListValued(item.getImages())) {
            if (item.getImages().size() > 1) {
                return TYPE_IMGS;
            } else {
                return TYPE_SINGLE_IMG;
            }
        } else {
            return TYPE_TEXT;
        }
    }

    /**
     * Link span that records the tap for click tracking and then opens its URL as an H5 page
     * through SkipUtil.
     */
    private class MyURLSpan extends ClickableSpan {

        private String url;

        MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            TrackInstrument.trackViewOnClick(widget);
            SkipUtil.skipToH5Page(mContext, url);
        }
    }
}
