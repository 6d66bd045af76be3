/*
 * Shows one row per CityLevelModel, and each row holds its own vertical nested list of creators
 * driven by a LikeCityStateAdapter. Binding a row hands that model's creator list to the nested
 * adapter. If an outer listener is set, binding also wires the nested adapter's like and item
 * clicks straight through to it, so callers register only one listener on this adapter.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.CityLevelModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;

import java.util.List;

/**
 * 全部城市
 */
public class AllCityStateAdapter extends BaseAdapter<AllCityStateAdapter.MyViewHolder,CityLevelModel> {
    private Context mContext;
    /**
     * Outer listener read at bind time; rows bound while it is null get no forwarding listener on
     * their nested adapter.
     */
    private OnItemClickListener mOnItemClickListener;

    public AllCityStateAdapter(Context context) {

        this.mContext = context;
    }

    /**
     * 自定义监听器接口
     */
    public interface OnItemClickListener {

        void onLikeClick(CreatorModel creatorModel);

        void onItemClick(CreatorModel creatorModel);
    }

    /**
     * 点击事件注册方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_all_city_state, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        holder.setData(mData.get(position).getCreatorList());
        if (mOnItemClickListener != null) {
            // A new forwarding listener is handed to the nested adapter on every bind. Each
            // callback passes the CreatorModel through unchanged.
            holder.adapter.setOnItemClickListener(new LikeCityStateAdapter.OnItemClickListener() {
                @Override
                public void onLikeClick(CreatorModel creatorModel) {

                    mOnItemClickListener.onLikeClick(creatorModel);
                }

                @Override
                public void onItemClick(CreatorModel creatorModel) {

                    mOnItemClickListener.onItemClick(creatorModel);

                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rclCities;
        private LikeCityStateAdapter adapter;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            rclCities = itemView.findViewById(R.id.rcl_cities);
            // Each holder builds its nested adapter and layout manager once; recycled holders
            // reuse them and only receive new creator lists through setData.
            adapter = new LikeCityStateAdapter(mContext);
            rclCities.setLayoutManager(new LinearLayoutManager(mContext));
            rclCities.setAdapter(adapter);
        }

        public void setData(List<CreatorModel> creatorList) {

            adapter.setData(creatorList);
        }
    }


}
