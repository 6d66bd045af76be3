/*
 * Lists discovered casting devices by name. The one whose UDN identifier matches the current
 * device id is marked with a visible image. Taps on a row are forwarded to the listener as that
 * row's bound position.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cling.entity.ClingDevice;
import com.welmenia.scfocus.R;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;

import java.util.List;

/**
 * 投屏设备列表
 */
public class ProjectionScreenAdapter extends RecyclerView.Adapter<ProjectionScreenAdapter.ViewHolder> {

    private Context context;
    private List<ClingDevice> list;
    private OnRvItemClickListener listener;
    /**
     * Identifier of the active device. While it is null no row is marked, because equals against
     * null returns false.
     */
    private String currentDeviceUuid;

    public ProjectionScreenAdapter(Context context, List<ClingDevice> list, OnRvItemClickListener listener){
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Rebinds every row so the marker moves to the newly chosen device.
     */
    public void setCurrentDeviceUuid(String uuid) {
        this.currentDeviceUuid = uuid;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_projection_screen,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv;
        ImageView img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.item_projection_ll);
            tv = itemView.findViewById(R.id.item_projection_tv);
            img = itemView.findViewById(R.id.item_projection_img);
        }

        public void setData(int position){
            ClingDevice device = list.get(position);
            tv.setText(device.getName());
            // Reads the UDN identifier string through the wrapped device's identity. The
            // comparison is exact and case-sensitive.
            String identifierString = device.getDevice().getIdentity().getUdn().getIdentifierString();
            if (identifierString.equals(currentDeviceUuid)) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
            // Passes the position captured at bind time, so the listener gets the index the row
            // had when it was last bound.
            ll.setOnClickListener(v -> listener.onRvItemClick(position));
        }
    }
}
