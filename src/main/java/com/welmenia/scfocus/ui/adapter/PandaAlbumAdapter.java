/*
 * Lists album names as plain text rows, and tapping a row opens PandaPodAlbumActivity for that
 * album's id. The rows come from BaseAdapter's mData, which this class only reads.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.PandaAlbumModel;
import com.welmenia.scfocus.ui.activity.PandaPodAlbumActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;

public class PandaAlbumAdapter extends BaseAdapter<PandaAlbumAdapter.AlbumViewHolder, PandaAlbumModel> {
    private final Context mContext;

    public PandaAlbumAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_panda_inner_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        holder.tvAlbum.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            // The id is looked up at click time through the layout position, so a row that moved
            // since binding still opens the album it currently shows.
            int pos = holder.getLayoutPosition();
            PandaPodAlbumActivity.startActivity(mContext, mData.get(pos).getId());
        });
    }


    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        TextView tvAlbum;

        AlbumViewHolder(View itemView) {
            super(itemView);
            // Only the name view is cached, and the whole itemView takes the click.
            tvAlbum = itemView.findViewById(R.id.tv_album_name);
        }
    }
}
