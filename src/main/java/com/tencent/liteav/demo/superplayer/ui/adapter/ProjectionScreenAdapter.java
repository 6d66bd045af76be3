/*
 * Binds DLNA devices to rows that show each device's name. On each row an indicator image is
 * visible only when that device's UDN identifier string equals currentDeviceUuid. A tap on a row
 * passes its position to the listener given at construction. The list reference is stored as
 * given, so the owner changes that same list in place and then notifies the adapter.
 */
package com.tencent.liteav.demo.superplayer.ui.adapter;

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
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;

import java.util.List;

public class ProjectionScreenAdapter extends RecyclerView.Adapter<ProjectionScreenAdapter.ViewHolder> {

    private Context context;
    private List<ClingDevice> list;
    private OnRvItemClickListener listener;
    /**
     * Compared by string equality with each device's UDN identifier; null or an empty string
     * matches no row, so every indicator is hidden.
     */
    private String currentDeviceUuid;

    public ProjectionScreenAdapter(Context context, List<ClingDevice> list, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setCurrentDeviceUuid(String currentDeviceUuid) {
        this.currentDeviceUuid = currentDeviceUuid;
        // Every row is rebound so the indicator moves to the new device and leaves the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_projection_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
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

        public void setData(int position) {
            ClingDevice clingDevice = list.get(position);
            tv.setText(clingDevice.getName());
            String deviceUUID = clingDevice.getDevice().getIdentity().getUdn().getIdentifierString();
            // The equals is called on the device's id, so a null currentDeviceUuid simply gives
            // false and hides the image.
            if (deviceUUID.equals(currentDeviceUuid)) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }

            ll.setOnClickListener(v -> {
                // The position captured when the row was bound is the index into list that the
                // owner uses to look the device up.
                listener.onRvItemClick(position);
            });
        }

    }

}
