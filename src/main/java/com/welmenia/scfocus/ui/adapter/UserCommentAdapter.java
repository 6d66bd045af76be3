/*
 * Lists a user's comments, each row with time, author, avatar, text and a source line. A comment
 * without reply text shows the title and image of the item it was posted on, parsed from the JSON
 * originalItem according to itemType. A comment with reply text shows the reply instead and hides
 * the image. Tapping a row parses originalItem again and opens the matching news, live, feed, TV,
 * radio or playback screen. The more button, shown only when setIsCurUser(true) was called, hands
 * the row and its on-screen coordinates to the listener.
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

import com.google.gson.JsonObject;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.MsgProgramModel;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.PlayBackActivity;
import com.welmenia.scfocus.ui.activity.TvDetailActivity;
import com.welmenia.scfocus.ui.adapter.holder.UserCommentHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class UserCommentAdapter extends BaseAdapter<UserCommentHolder, UserMsgModel> {

    /**
     * Kept as an Activity because row clicks start activities from it directly.
     */
    private Activity mContext;

    public UserCommentAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Set through setIsCurUser and read on every bind to show or hide the more button.
     */
    private boolean mIsCurUser;

    /**
     * Triggers a full rebind so that every visible row picks up the new visibility of the more
     * button.
     */
    public void setIsCurUser(boolean isCurUser) {
        mIsCurUser = isCurUser;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * x and y are the window coordinates of the more button's top-left corner, taken when it
         * is tapped.
         */
        void onMoreClick(int position, UserMsgModel item,int x,int y);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * The more button's click handler calls this listener without a null check. Set it before the
     * user can tap more, which only happens when the current-user flag is on.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public UserCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.item_user_comment, parent, false);
        return new UserCommentHolder(mainView);
    }

    @Override
    public void onBindViewHolder(UserCommentHolder holder, int position) {
        // Any exception while binding, such as a null user or unparsable originalItem, is only
        // printed. The row's text, images and item click target are then cleared.
        try {
            // The entity is captured here, so the row click below uses the bind-time item, while
            // the more click re-reads the list by layout position.
            final UserMsgModel entity = mData.get(position);
            holder.tvTime.setText(TimeUtil.string2text(entity.getCreateTime()));
            holder.tvName.setText(entity.getUser().getUserName());
            ImageUtil.circleImg(mContext, entity.getUser().getAvatar(), holder.ivAvatar);
            holder.tvContent.setText(entity.getContent());
            // Empty or null reply text means the comment is on an item, so the source image and
            // title come from originalItem. Otherwise the image is hidden and the reply text is
            // shown after a fixed prefix.
            if (TextUtils.isEmpty(entity.getReplyContent())) {
                holder.ivSource.setVisibility(View.VISIBLE);
                setTitle(mData.get(position).getItemType(), holder.tvSource, mData.get(position).getOriginalItem());
                setImg(mData.get(position).getItemType(), holder.ivSource, mData.get(position).getOriginalItem());
            } else {
                holder.ivSource.setVisibility(View.GONE);
                holder.tvSource.setText("[回复]" + entity.getReplyContent());
            }
            if (mIsCurUser) {
                holder.ivMore.setVisibility(View.VISIBLE);
            } else {
                holder.ivMore.setVisibility(View.GONE);
            }
            // The parsing inside this handler runs at click time, outside this try block, so a
            // failure there is not caught by it. An itemType with no branch does nothing on tap.
            holder.itemView.setOnClickListener(view -> {
                int itemType = entity.getItemType();
                JsonObject originalItem = entity.getOriginalItem();
                if (itemType == ItemTypeEnum.NEWS.getValue()) {
                    NewsItemModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), NewsItemModel.class);
                    // Copies the parsed title into the news title field before
                    // SkipUtil.skipToNewsPage receives the bean.
                    bean.setNewsTitle(bean.getTitle());
                    SkipUtil.skipToNewsPage(mContext, bean);
                } else if (itemType == ItemTypeEnum.LIVE.getValue()) {
                    LiveModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), LiveModel.class);
                    SkipUtil.skipToLivePage(mContext, bean.getId(), bean.getStyle());
                } else if (itemType == ItemTypeEnum.FEED.getValue()) {
                    DynamicModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), DynamicModel.class);
                    // The feed model goes to PaikeDetailActivity under the extra key "data".
                    Intent intent = new Intent(new Intent(mContext, PaikeDetailActivity.class));
                    intent.putExtra("data", bean);
                    mContext.startActivity(intent);
                } else if (itemType == ItemTypeEnum.TV.getValue()) {
                    TvDetailModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
                    // TV and radio both parse as TvDetailModel and open TvDetailActivity. They
                    // differ only in the third argument, 4 for TV and 5 for radio.
                    TvDetailActivity.startActivity(mContext, bean, 4);
                } else if (itemType == ItemTypeEnum.RADIO.getValue()) {
                    TvDetailModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
                    TvDetailActivity.startActivity(mContext, bean, 5);
                } else if (itemType == ItemTypeEnum.TV_REVIEW.getValue()) {//回看
                    MsgProgramModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), MsgProgramModel.class);
                    PlayBackActivity.startActivity(mContext, bean);
                }
            });
            holder.ivMore.setOnClickListener(view -> {
                int layoutPosition = holder.getLayoutPosition();
                int[] nums = new int[2];
                // getLocationInWindow fills nums with x at index 0 and y at index 1, relative to
                // the window.
                holder.ivMore.getLocationInWindow(nums);
                mOnItemClickListener.onMoreClick(layoutPosition, mData.get(layoutPosition),nums[0],nums[1]);
            });
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvTime.setText("");
            holder.tvName.setText("");
            holder.ivAvatar.setImageDrawable(null);
            holder.tvContent.setText("");
            holder.tvSource.setText("");
            holder.ivSource.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Types without a branch leave iv empty.
     */
    private void setImg(int itemType, ImageView iv, JsonObject originalItem) {
        // The image is cleared first so that a recycled view never keeps an earlier row's picture
        // when the branch loads nothing or the type is unknown.
        iv.setImageDrawable(null);
        if (itemType == ItemTypeEnum.NEWS.getValue()) {
            NewsItemModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), NewsItemModel.class);
            ImageUtil.loadMsgImg(bean.getImage(), mContext, iv);
        } else if (itemType == ItemTypeEnum.LIVE.getValue()) {
            LiveModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), LiveModel.class);
            ImageUtil.loadMsgImg(bean.getCover(), mContext, iv);
        } else if (itemType == ItemTypeEnum.FEED.getValue()) {
            // Parse errors and null fields here throw out to onBindViewHolder's catch, which
            // clears the row.
            DynamicModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), DynamicModel.class);
            // A feed item prefers its video cover. Without a video it uses the first image if the
            // list has one, and otherwise the view is left empty.
            if (bean.getVideo() == null) {
                if (ListUtils.isListValued(bean.getImages())) {
                    ImageUtil.loadMsgImg(bean.getImages().get(0).getMediaUrl(), mContext, iv);
                }
            } else {
                ImageUtil.loadMsgImg(bean.getVideo().getCover().getMediaUrl(), mContext, iv);
            }
        } else if (itemType == ItemTypeEnum.TV.getValue()) {
            TvDetailModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
            ImageUtil.loadMsgImg(bean.getChannelQImage(), mContext, iv);
        } else if (itemType == ItemTypeEnum.RADIO.getValue()) {
            TvDetailModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
            ImageUtil.loadMsgImg(bean.getChannelQImage(), mContext, iv);
        } else if (itemType == ItemTypeEnum.TV_REVIEW.getValue()) {
            MsgProgramModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), MsgProgramModel.class);
            ImageUtil.loadMsgImg(bean.getProgrammeCover(), mContext, iv);
        }
    }

    /**
     * Types without a branch leave tv empty. FEED shows its content, while 4 and 5 show the
     * channel name.
     */
    private void setTitle(int itemType, TextView tv, JsonObject originalItem) {
        // The text is cleared first for the same reason as in setImg. Each branch re-parses
        // originalItem on its own, so a comment bound once is parsed twice, here and in setImg.
        tv.setText("");
        if (itemType == ItemTypeEnum.NEWS.getValue()) {
            NewsItemModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), NewsItemModel.class);
            tv.setText(bean.getTitle());
        } else if (itemType == ItemTypeEnum.LIVE.getValue()) {
            LiveModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), LiveModel.class);
            tv.setText(bean.getTitle());
        } else if (itemType == ItemTypeEnum.FEED.getValue()) {
            DynamicModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), DynamicModel.class);
            tv.setText(bean.getContent());
        } else if (itemType == ItemTypeEnum.TV.getValue()) {
            TvDetailModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
            tv.setText(bean.getChannelName());
        } else if (itemType == ItemTypeEnum.RADIO.getValue()) {
            TvDetailModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), TvDetailModel.class);
            tv.setText(bean.getChannelName());
        } else if (itemType == ItemTypeEnum.TV_REVIEW.getValue()) {
            MsgProgramModel bean = GsonUtil.getGson().fromJson(originalItem.toString(), MsgProgramModel.class);
            tv.setText(bean.getProgrammeName());
        }
    }

}
