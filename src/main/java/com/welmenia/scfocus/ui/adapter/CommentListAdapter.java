/*
 * List adapter for comments that shows each comment's author, time, text and like count and lets
 * the user like a comment once. At construction it reads the locally stored likes through the
 * given DbManager and keeps their comment ids, which decide whether a row shows the red or blue
 * like icon. Tapping the like area sends a GET request with the comment id; on an ok result the
 * row turns red, shows the count plus one, a LikeTable row is saved and the ids are reloaded from
 * the database. Comment text size follows a stored font-size setting.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.CommentData;
import com.welmenia.scfocus.beans.User;
import com.welmenia.scfocus.db.LikeTable;
import com.welmenia.scfocus.http.CommentResponse;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.utils.GlideCircleTransform;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommentListAdapter extends BaseAdapter
{

    /**
     * Starts empty so getCount and getView work before setDatas; setDatas may set null, which
     * getCount treats as zero rows.
     */
    private List<CommentData> datas = new ArrayList<CommentData>();
    private List<LikeTable> likeTables = new ArrayList<LikeTable>();
    /**
     * Comment ids of stored likes; getView checks membership here to pick the icon.
     */
    private List<Integer> commentIdList = new ArrayList<Integer>();
    private Context context;
    private LayoutInflater inflater;

    private DbManager manager;


    public CommentListAdapter(Context context, DbManager manager)
    {
        this.context = context;

        this.manager = manager;

        inflater = LayoutInflater.from(context);

        getLikeDatas();
    }

    private void getLikeDatas()
    {
        try
        {
            // A null result is skipped, and a DbException leaves both lists as they were.
            likeTables = manager.selector(LikeTable.class).findAll();
            if (likeTables != null)
            {
                for (LikeTable data : likeTables)
                {
                    commentIdList.add(data.getCommentId());
                }
            }
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    private LikeTable getCurrentLikeData(int id)
    {
        LikeTable table = null;
        // Scans every entry and keeps the last one whose comment id matches, or null if none does.
        if (likeTables != null)
        {
            for (LikeTable data : likeTables)
            {
                if (data.getCommentId() == id)
                    table = data;
            }
        }
        return table;
    }

    public void setDatas(List<CommentData> datas)
    {
        this.datas = datas;

        notifyDataSetChanged();
    }

    public void clearDatas()
    {
        if (datas != null)
        {
            datas.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount()
    {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder vh;
        if (convertView == null)
        {
            // New rows are inflated without a parent, filled by xUtils injection into a fresh
            // holder, and the holder is kept as the view tag for reuse.
            convertView = inflater.inflate(R.layout.item_comment_list, null);
            vh = new ViewHolder();
            x.view().inject(vh, convertView);
            convertView.setTag(vh);
        }
        else
        {
            vh = (ViewHolder) convertView.getTag();
        }
        CommentData data = datas.get(position);

        if (data != null)
        {

            boolean isLike;

            if (commentIdList.contains(data.getId()))
            {
                isLike = true;
                vh.like.setImageResource(R.drawable.icon_red_like);

            }
            else
            {
                isLike = false;
                vh.like.setImageResource(R.drawable.icon_blue_like);
            }


            User user = data.getUserinfo();

            vh.commentTime.setText(data.getCreatetime() != null ? AndroidUtil.getDatePrompt(data.getCreatetime()) : "");
            // A missing like count shows as 0, the same default the parse below uses.
            vh.likeCount.setText(data.getLikes() != null ? data.getLikes() : "0");
            vh.content.setText(data.getContent() != null ? data.getContent() : "");

            if (user != null)
            {
                vh.userName.setText(user.getNickName());
                GlideUtils.getGlideWithListNormal(context, user.getAvatar())
                          .transform(new GlideCircleTransform(context)).into(vh.userHead);
            }
            else
            {
                // No user info: a fixed fallback nickname and the default avatar are shown.
                vh.userName.setText("四川观察网友");
                vh.userHead.setImageResource(R.drawable.icon_user_head);
            }

            // Setting 0, 1 or 2 gives text size 16, 18 or 20, with 1 as default; any other value
            // leaves the size the reused view already had.
            int type = (int) SharedPreferencesUtil.getParam(context, "SETTING_FONT_SIZE", 1);
            switch (type)
            {
                case 0:
                    vh.content.setTextSize(16);
                    break;
                case 1:
                    vh.content.setTextSize(18);
                    break;
                case 2:
                    vh.content.setTextSize(20);
                    break;
            }

            final LikeTable likeTable = new LikeTable();
            likeTable.setCommentId(data.getId());

            // Example: likes "7" gives like 7 and likedNo 8, the count shown after a successful
            // like.
            int like = Integer.parseInt(data.getLikes() != null ? data.getLikes() : "0");

            final int likedNo = like + 1;

            // One-element array so the anonymous listener and callback can change the flag; each
            // bind creates a new one from the stored like state.
            final boolean[] finalIsLike = {isLike};
            final ViewHolder finalVh = vh;
            vh.likeLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (!finalIsLike[0])
                    {
                        // Set before the request so further taps on this row do nothing while it
                        // runs; a non-ok result, error or cancel resets it so the user can try
                        // again.
                        finalIsLike[0] = true;
                        String url = com.welmenia.scfocus.application.ConstantHolder.server("http://203.0.113.1:8989/scgc/addcommentlikes?commentid=") + data.getId();
                        RequestParams params = new RequestParams(url);
                        x.http().get(params, new Callback.CommonCallback<String>()
                        {
                            @Override
                            public void onSuccess(String result)
                            {
                                CommentResponse response = new Gson().fromJson(result, CommentResponse.class);
                                JLog.e("result", result);
                                // Only a result field equal to ok, ignoring case, counts as
                                // success; anything else reverts the flag and leaves the row
                                // unchanged.
                                if ("ok".equalsIgnoreCase(response.getResult()))
                                {
                                    finalIsLike[0] = true;
                                    finalVh.like.setImageResource(R.drawable.icon_red_like);
                                    finalVh.likeCount.setText("" + likedNo);
                                    // 存数据库
                                    try
                                    {
                                        manager.save(likeTable);
                                    }
                                    catch (DbException e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // Reloads likes from the database so rows bound later see this
                                    // comment as liked.
                                    getLikeDatas();


                                }
                                else
                                {
                                    finalIsLike[0] = false;
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback)
                            {

                                finalIsLike[0] = false;
                                // Request errors reset the flag and show a failure toast.
                                CustomToast.showToast(context, "点赞失败");

                            }

                            @Override
                            public void onCancelled(CancelledException cex)
                            {
                                finalIsLike[0] = false;

                            }

                            @Override
                            public void onFinished()
                            {

                            }
                        });
                    }

                }
            });

        }


        return convertView;
    }


    /**
     * Fields are filled by xUtils from the ViewInject ids right after inflation in getView.
     */
    class ViewHolder
    {
        @ViewInject(R.id.userHead)
        ImageView userHead;
        @ViewInject(R.id.userName)
        CustomFontTextView userName;
        @ViewInject(R.id.content)
        CustomFontTextView content;
        @ViewInject(R.id.commentTime)
        CustomFontTextView commentTime;
        @ViewInject(R.id.likeLayout)
        LinearLayout likeLayout;
        @ViewInject(R.id.like)
        ImageView like;
        @ViewInject(R.id.likeCount)
        CustomFontTextView likeCount;
    }
}
