/*
 * Shows reply notifications, where each row gives the replier's name and avatar, the time, the
 * reply text and a source line. NewMsgModel wraps an item carrying the reply content, optional
 * replied-to content, an item type and the original item's JSON. When there is no replied-to
 * content, setTitle and setImg derive the source line and thumbnail from the original item by its
 * type. Otherwise the row shows a labelled quote of the replied-to text without a thumbnail. A
 * click opens the original item's detail screen by type, whichever source form the row shows.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.MsgProgramModel;
import com.welmenia.scfocus.beans.NewMsgModel;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.PlayBackActivity;
import com.welmenia.scfocus.ui.activity.TvDetailActivity;
import com.welmenia.scfocus.ui.adapter.holder.UserCommentHolder;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class MsgReplyAdapter extends BaseAdapter<UserCommentHolder, NewMsgModel> {

    /**
     * Kept as an Activity because clicks start activities directly from it.
     */
    private Activity mContext;
    private UserFocusClickListener mListener;

    public MsgReplyAdapter(Activity context) {
        mContext = context;
    }

    public void setListener(UserFocusClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public UserCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_comment, parent, false);
        return new UserCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserCommentHolder holder, int position) {
        // A failure while binding is printed and stops the bind, leaving the row partly filled and
        // without a new click handler.
        try {
            NewUserBean userUidVo = mData.get(position).getCreateUserVo();
            holder.tvName.setText(userUidVo.getUserName());
            holder.tvTime.setText(TimeUtil.string2text(mData.get(position).getCreateTime()));
            ImageUtil.setAvatorImage(mContext, userUidVo.getAvatar(), holder.ivAvatar);
            holder.tvContent.setText(mData.get(position).getItem().getContent());

            // TextUtils.isEmpty treats null and an empty string alike, and either one means the
            // reply was made directly on the original item.
            if (TextUtils.isEmpty(mData.get(position).getItem().getReplyContent())) {
                holder.ivSource.setVisibility(View.VISIBLE);
                setTitle(mData.get(position).getItem().getItemType(), holder.tvSource, mData.get(position).getItem().getOriginalItem());
                setImg(mData.get(position).getItem().getItemType(), holder.ivSource, mData.get(position).getItem().getOriginalItem());
            } else {
                // The thumbnail is only hidden, not cleared, so its old image stays in the view
                // until the next setImg.
                holder.ivSource.setVisibility(View.GONE);
                holder.tvSource.setText("[回复]" + mData.get(position).getItem().getReplyContent());
            }

            // The handler runs later, outside the surrounding try, and re-reads the message at the
            // holder's current layout position.
            holder.itemView.setOnClickListener((View v) -> {
                int position1 = holder.getLayoutPosition();
                int type = mData.get(position1).getItem().getItemType();
                JsonObject jsonObject = mData.get(position1).getItem().getOriginalItem();

                // For example, TV_REVIEW parses the original item as MsgProgramModel and opens
                // PlayBackActivity, while a type outside the six listed does nothing. NEWS copies
                // the title into newsTitle before navigating.
                if (type == ItemTypeEnum.NEWS.getValue()) {
                    NewsItemModel newsItemModel = GsonUtil.getGson().fromJson(jsonObject.toString(), NewsItemModel.class);
                    newsItemModel.setNewsTitle(newsItemModel.getTitle());
                    SkipUtil.skipToNewsPage(mContext, newsItemModel);
                } else if (type == ItemTypeEnum.LIVE.getValue()) {
                    LiveModel liveModel = GsonUtil.getGson().fromJson(jsonObject.toString(), LiveModel.class);
                    SkipUtil.skipToLivePage(mContext, liveModel.getId());
                } else if (type == ItemTypeEnum.FEED.getValue()) {
                    DynamicModel dynamicModel = GsonUtil.getGson().fromJson(jsonObject.toString(), DynamicModel.class);
                    Intent intent = new Intent(new Intent(mContext, PaikeDetailActivity.class));
                    intent.putExtra("data", dynamicModel);
                    mContext.startActivity(intent);
                } else if (type == ItemTypeEnum.TV.getValue()) {
                    TvDetailModel tvDetailModel = GsonUtil.getGson().fromJson(jsonObject.toString(), TvDetailModel.class);
                    // TV and RADIO open the same activity and are told apart by the third
                    // argument: 4 here and 5 for RADIO.
                    TvDetailActivity.startActivity(mContext, tvDetailModel, 4);
                } else if (type == ItemTypeEnum.RADIO.getValue()) {
                    TvDetailModel tvDetailModel = GsonUtil.getGson().fromJson(jsonObject.toString(), TvDetailModel.class);
                    TvDetailActivity.startActivity(mContext, tvDetailModel, 5);
                } else if (type == ItemTypeEnum.TV_REVIEW.getValue()) {
                    MsgProgramModel msgProgramModel = GsonUtil.getGson().fromJson(jsonObject.toString(), MsgProgramModel.class);
                    PlayBackActivity.startActivity(mContext, msgProgramModel);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setImg(int itemType, ImageView ivSource, JsonObject jsonObject) {
        // Cleared first so a recycled row shows no old thumbnail when nothing loads below, for
        // example for LIVE or for a FEED with no video and no images.
        ivSource.setImageDrawable(null);
        if (itemType == ItemTypeEnum.NEWS.getValue()) {
            NewsItemModel newsItemModel = GsonUtil.getGson().fromJson(jsonObject.toString(), NewsItemModel.class);
            ImageUtil.loadMsgImg(newsItemModel.getImage(), mContext, ivSource);
        } else if (itemType == ItemTypeEnum.FEED.getValue()) {
            DynamicModel dynamicModel = GsonUtil.getGson().fromJson(jsonObject.toString(), DynamicModel.class);
            if (dynamicModel.getVideo() == null) {
                if (ListUtils.isListValued(dynamicModel.getImages())) {
                    ImageUtil.loadMsgImg(dynamicModel.getImages().get(0).getMediaUrl(), mContext, ivSource);
                }
            } else {
                // The video cover is loaded with ImageUtil.loadImg, while the other thumbnails use
                // loadMsgImg.
                ImageUtil.loadImg(mContext, dynamicModel.getVideo().getCover().getMediaUrl(), ivSource);
            }
        }
    }

    /**
     * Only types 1, 2, FEED and TV_REVIEW write the source line, using the title, post content or
     * programme name. Other types leave the source line empty.
     */
    private void setTitle(int itemType, TextView tvSource, JsonObject jsonObject) {
        // Cleared first so that types which write nothing, such as TV and RADIO with their empty
        // branches, show no stale text on a recycled row.
        tvSource.setText("");
        if (itemType == ItemTypeEnum.NEWS.getValue()) {
            NewsItemModel newsItemModel = GsonUtil.getGson().fromJson(jsonObject.toString(), NewsItemModel.class);
            tvSource.setText(newsItemModel.getTitle());
        } else if (itemType == ItemTypeEnum.LIVE.getValue()) {
            LiveModel liveModel = GsonUtil.getGson().fromJson(jsonObject.toString(), LiveModel.class);
            tvSource.setText(liveModel.getTitle());
        } else if (itemType == ItemTypeEnum.FEED.getValue()) {
            DynamicModel dynamicModel = GsonUtil.getGson().fromJson(jsonObject.toString(), DynamicModel.class);
            tvSource.setText(dynamicModel.getContent());
        } else if (itemType == ItemTypeEnum.TV.getValue()) {
        } else if (itemType == ItemTypeEnum.RADIO.getValue()) {
        } else if (itemType == ItemTypeEnum.TV_REVIEW.getValue()) {
            MsgProgramModel msgProgramModel = GsonUtil.getGson().fromJson(jsonObject.toString(), MsgProgramModel.class);
            tvSource.setText(msgProgramModel.getProgrammeName());
        }
    }
}
