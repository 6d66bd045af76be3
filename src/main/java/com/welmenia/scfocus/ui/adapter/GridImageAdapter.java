/*
 * Shows picked media as a grid of thumbnails, with one extra "add" tile at the end while fewer
 * than selectMax items are held and the first item is not a video. getItemCount decides whether
 * that tile exists, and isShowAddItem marks it as the slot whose position equals the list size.
 * Deleting through delete() or a tile's delete icon removes from the shared list and notifies a
 * removed range, but remove() changes the list silently. Item click listeners are read when a row
 * is bound, so they must be set before binding to take effect.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.ArrayList;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final String TAG = "PictureSelector";
    /**
     * Both view types inflate the same layout; they differ only in which child views
     * onBindViewHolder shows and which click handlers it attaches.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * setList stores the caller's list reference, so deletions made here also change the caller's
     * list.
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Once the list holds this many items, the add tile is no longer counted.
     */
    private int selectMax = 9;

    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    private GridImageAdapter.OnItemClickListener mItemClickListener;

    public void delete(int position) {
        try {
            // NO_POSITION (-1) and indexes past the end are ignored. notifyItemRangeChanged
            // rebinds the following rows so their positions refresh; for example, deleting index 1
            // of 4 leaves 3 items and rebinds from index 1 with a count of 3.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers get no failure signal.
            e.printStackTrace();
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(ArrayList<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null list yields a fresh empty list that is not attached to the adapter.
     */
    public ArrayList<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * No notify call is made here, so the caller must refresh the view after removing.
     */
    public void remove(int position) {
        if (list != null)
            list.remove(position);
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: three images give 4 items (3 plus the add tile), three items whose
        // first is a video give 3, and nine items give 9.
        if (list.size() < selectMax) {
            //为当前所选择的文件夹增加一个“添加图片”的图文
            if (ListUtils.isListValued(list) && list.get(0).getMimeType().contains("video")) {
                return list.size();
            }
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            //判断什么时候显示“拍照”和“+”号图文
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.gv_filter_image,parent,false);
        return new ViewHolder(view);
    }

    /**
     * 判断什么时候显示“拍照”和“+”号图文
     */
    private boolean isShowAddItem(int position) {
        // Both branches yield list.size(), so the add tile is the position just past the last
        // media item.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //未达到上限时，显示继续添加的图标
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE keeps the delete icon's space in the layout so both tile types line up.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            holder.llCross.setVisibility(View.VISIBLE);
            holder.tvHead.setVisibility(View.GONE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.llCross.setVisibility(View.INVISIBLE);
            holder.tvHead.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {

                // The current adapter position is read at click time rather than the bound
                // position, because earlier deletions shift rows.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
                if (mItemClickListener != null) {
                    // onItemDelete is called even when the guard skipped the removal.
                    mItemClickListener.onItemDelete();
                }
            });

            // position is below list.size() here, because the only slot at list.size() is the add
            // tile.
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // Returns before loading an image or attaching item click listeners.
                return;
            }
            String path;
            // Choosing the path: cut only gives getCutPath; compressed, with or without cutting,
            // gives getCompressPath; anything else gives the original getPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
                long duration = media.getDuration();
                // The duration label is shown only when PictureMimeType reports a video MIME type.
                holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                        ? View.VISIBLE : View.GONE);
                holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
                Glide.with(holder.itemView.getContext())
                        .load(path.startsWith("content://") && !media.isCut() && !media.isCompressed() ?
                                Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
                //itemView 的点击事件
                if (mItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        // The position is read at click time so it reflects deletions made since
                        // binding.
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    });
                }
                if (mItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(v -> {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    });
                }
            }
        }

    /**
     * One holder type serves both the add tile and media tiles; its views are looked up once, when
     * the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvDel;
        TextView tvDuration;
        LinearLayout llCross;
        TextView tvHead;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            llCross = itemView.findViewById(R.id.ll_cross);
            tvHead = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(GridImageAdapter.OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * onItemClick receives the adapter position at click time; onItemDelete fires after the delete
     * icon is handled.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemDelete();
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }
}
