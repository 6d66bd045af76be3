/*
 * Feeds a banner carousel with plain strings. Each page shows the string at its position, and a
 * tap shows that same string in a short toast.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemHomeTopBinding;
import com.welmenia.scfocus.utils.ToastUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeTopAdapter extends BannerAdapter<String, HomeTopAdapter.ViewHolder> {

    private List<String> list;
    private Context context;

    public HomeTopAdapter(Context context, List<String> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemHomeTopBinding binding = ItemHomeTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * The holder reads the text from list by position. The same list was passed to super, so the
     * position lines up with the banner's data.
     */
    @Override
    public void onBindView(ViewHolder holder, String data, int position, int size) {
        holder.setData(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemHomeTopBinding binding;

        public ViewHolder(ItemHomeTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            binding.tv.setText(list.get(position));
            binding.tv.setOnClickListener(v -> {
                // The toast looks up the string again at tap time, using the position captured at
                // bind.
                ToastUtils.showShort(list.get(position));
            });
        }
    }

}
