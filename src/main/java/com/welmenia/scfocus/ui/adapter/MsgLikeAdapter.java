/*
 * Shows like and comment notifications, where each row gives the acting user's name and avatar,
 * the message text and time, and a source line describing what was acted on. The row's item JSON
 * is decoded by item type. A COMMENT item is parsed as UserMsgModel and shown as a text-only reply
 * label, while other types go through setTitle and setImg for a title and thumbnail. A click
 * re-reads the current message and opens the matching detail screen; for a comment, the screen
 * follows the type of its original item. Rows reuse item_user_comment and UserCommentHolder, with
 * tvContent hidden.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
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

public class MsgLikeAdapter extends BaseAdapter<UserCommentHolder, NewMsgLikeModel> {

    /**
     * Kept as an Activity because click handling starts activities directly from it.
     */
    private Activity mContext;
    private UserFocusClickListener mListener;

    public MsgLikeAdapter(Activity context) {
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
            holder.tvZan.setText(mData.get(position).getContent());
            holder.tvTime.setText(TimeUtil.string2text(mData.get(position).getCreateTime()));
            ImageUtil.setAvatorImage(mContext, userUidVo.getAvatar(), holder.ivAvatar);
            // This layout hides the content view; the message text goes into tvZan instead.
            holder.tvContent.setVisibility(View.GONE);

            if (mData.get(position).getItemType() == ItemTypeEnum.COMMENT.getValue()) {
                holder.ivSource.setVisibility(View.GONE);
                UserMsgModel userMsgModel = GsonUtil.getGson().fromJson(mData.get(position).getItem().toString(), UserMsgModel.class);
                // Without a reply user, the label marks the text as the current user's own reply;
                // with one, the label also carries that user's name.
                if (userMsgModel.getReplyUser() == null) {
                    holder.tvSource.setText("[我的回复]" + userMsgModel.getContent());
                } else {
                    holder.tvSource.setText("[我 回复 " + userMsgModel.getReplyUser().getUserName() + "]" + userMsgModel.getContent());
                }
            } else {
                holder.ivSource.setVisibility(View.VISIBLE);
                // The image and text are cleared before setTitle and setImg, because those write
                // only for NEWS and FEED; without this, a recycled row of another type would keep
                // the previous item's source.
                holder.ivSource.setImageDrawable(null);
                holder.tvSource.setText("");
                setTitle(mData.get(position).getItemType(), holder.tvSource, mData.get(position).getItem());
                setImg(mData.get(position).getItemType(), holder.ivSource, mData.get(position).getItem());
            }

            // The handler runs later, outside the surrounding try, and re-reads the message at the
            // holder's current layout position.
            holder.itemView.setOnClickListener((View v) -> {
                int position1 = holder.getLayoutPosition();
                int type = mData.get(position1).getItemType();
                JsonObject jsonObject = mData.get(position1).getItem();

                // A comment is routed by the item type stored inside the comment and opens its
                // original item. For example, a comment whose itemType is FEED opens
                // PaikeDetailActivity with the parsed DynamicModel under the key data.
                if (type == ItemTypeEnum.COMMENT.getValue()) {
                    UserMsgModel userMsgModel = GsonUtil.getGson().fromJson(mData.get(position1).getItem().toString(), UserMsgModel.class);
                    JsonObject originalItem = userMsgModel.getOriginalItem();
                    int itemType = userMsgModel.getItemType();

                    if (itemType == ItemTypeEnum.NEWS.getValue()) {
                        NewsItemModel newsItemModel = GsonUtil.getGson().fromJson(originalItem.toString(), NewsItemModel.class);
                        // The title is copied into newsTitle before navigating; the non-comment
                        // NEWS path below does not do this.
                        newsItemModel.setNewsTitle(newsItemModel.getTitle());
                        SkipUtil.skipToNewsPage(mContext, newsItemModel);
                    } else if (itemType == ItemTypeEnum.LIVE.getValue()) {
                        LiveModel liveModel = GsonUtil.getGson().fromJson(originalItem.toString(), LiveModel.class);
                        SkipUtil.skipToLivePage(mContext, liveModel.getId());
                    } else if (itemType == ItemTypeEnum.FEED.getValue()) {
                        DynamicModel dynamicModel = GsonUtil.getGson().fromJson(originalItem.toString(), DynamicModel.class);
                        Intent intent = new Intent(new Intent(mContext, PaikeDetailActivity.class));
                        intent.putExtra("data", dynamicModel);
                        mContext.startActivity(intent);
                    } else if (itemType == ItemTypeEnum.TV.getValue()) {
                        TvDetailModel tvDetailModel = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
                        // TV and RADIO open the same activity and are told apart by the third
                        // argument: 4 here and 5 for RADIO.
                        TvDetailActivity.startActivity(mContext, tvDetailModel, 4);
                    } else if (itemType == ItemTypeEnum.RADIO.getValue()) {
                        TvDetailModel tvDetailModel = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
                        TvDetailActivity.startActivity(mContext, tvDetailModel, 5);
                    } else if (itemType == ItemTypeEnum.TV_REVIEW.getValue()) {
                        MsgProgramModel msgProgramModel = GsonUtil.getGson().fromJson(originalItem.toString(), MsgProgramModel.class);
                        PlayBackActivity.startActivity(mContext, msgProgramModel);
                    }
                } else {
                    // Outside comments, only NEWS and FEED navigate; clicks on any other type do
                    // nothing.
                    if (type == ItemTypeEnum.NEWS.getValue()) {
                        NewsItemModel newsItemModel = GsonUtil.getGson().fromJson(jsonObject.toString(), NewsItemModel.class);
                        SkipUtil.skipToNewsPage(mContext, newsItemModel);
                    } else if (type == ItemTypeEnum.FEED.getValue()) {
                        DynamicModel dynamicModel = GsonUtil.getGson().fromJson(jsonObject.toString(), DynamicModel.class);
                        Intent intent = new Intent(new Intent(mContext, PaikeDetailActivity.class));
                        intent.putExtra("data", dynamicModel);
                        mContext.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For NEWS the thumbnail is the news image. For FEED it is the video cover when a video
     * exists; otherwise it is the first image, but only when the list passes
     * ListUtils.isListValued. In any other case nothing is loaded and the view stays as the caller
     * cleared it.
     */
    private void setImg(int itemType, ImageView ivSource, JsonObject jsonObject) {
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
                ImageUtil.loadMsgImg(dynamicModel.getVideo().getCover().getMediaUrl(), mContext, ivSource);
            }
        }
    }

    /**
     * Writes the news title or the post content; other types leave the text empty, as the caller
     * set it.
     */
    private void setTitle(int itemType, TextView tvSource, JsonObject jsonObject) {
        if (itemType == ItemTypeEnum.NEWS.getValue()) {
            NewsItemModel newsItemModel = GsonUtil.getGson().fromJson(jsonObject.toString(), NewsItemModel.class);
            tvSource.setText(newsItemModel.getTitle());
        } else if (itemType == ItemTypeEnum.FEED.getValue()) {
            DynamicModel dynamicModel = GsonUtil.getGson().fromJson(jsonObject.toString(), DynamicModel.class);
            tvSource.setText(dynamicModel.getContent());
        }
    }
}
