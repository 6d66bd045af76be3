/*
 * Adapter that shows a list of strings in one of two layouts, chosen once for the whole list by
 * the type passed to the constructor rather than per item. TALK_HOT_TYPE_QUESTION uses the first
 * binding, with a per-position background and a click that goes to the listener. Any other type
 * uses the second binding, with an alternating divider and a click that opens SearchResultActivity
 * for the tapped text. Creation and binding check the same type field, so each cast in
 * onBindViewHolder matches the holder that onCreateViewHolder made.
 */
package com.welmenia.scfocus.ui.adapter.listener;

import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ItemTalkHotItem1Binding;
import com.welmenia.scfocus.databinding.ItemTalkHotItem2Binding;
import com.welmenia.scfocus.ui.activity.SearchResultActivity;

import java.util.List;

/**
 * 点问热议和热门搜索
 */
public class TalkHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    public static final int TALK_HOT_TYPE_QUESTION = 0;
    public static final int TALK_HOT_TYPE_SEARCH = 1;
    /**
     * Fixed at construction. It selects the layout for every row, so changing it later would break
     * the cast in onBindViewHolder.
     */
    private int type;
    private OnRvItemClickListener listener; //只有type==0的才会需要监听

    public TalkHotAdapter(Context context, List<String> list, int type, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored. Every value of type other than 0 falls through to the
        // search layout.
        if (type == TALK_HOT_TYPE_QUESTION)
            return new ViewHolderQuestion(ItemTalkHotItem1Binding.inflate(LayoutInflater.from(context), parent, false));
        else
            return new ViewHolderSearch(ItemTalkHotItem2Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == TALK_HOT_TYPE_QUESTION) {
            ((ViewHolderQuestion) holder).setData(position);
        } else {
            ((ViewHolderSearch) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    //点问热议的ViewHolder
    class ViewHolderQuestion extends RecyclerView.ViewHolder {
        ItemTalkHotItem1Binding binding;
        private int[] bgRes = {R.drawable.shape_talk_item_hot_bg_1, R.drawable.shape_talk_item_hot_bg_2, R.drawable.shape_talk_item_hot_bg_3, R.drawable.shape_talk_item_hot_bg_4};

        public ViewHolderQuestion(ItemTalkHotItem1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            String s = list.get(position);
            binding.tvContent.setText(s);
            // The background is taken from bgRes at the same index as the row position. For
            // example, position 2 gets the third shape.
            binding.llLayout.setBackgroundResource(bgRes[position]);
            // Captures the position at bind time. A null listener makes the tap do nothing.
            binding.llLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRvItemClick(position);
                }
            });
        }
    }

    //热门搜索的ViewHolder
    class ViewHolderSearch extends RecyclerView.ViewHolder {
        ItemTalkHotItem2Binding binding;

        public ViewHolderSearch(ItemTalkHotItem2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            String s = list.get(position);
            binding.tvContent.setText(s);
            // The divider shows on even positions and hides on odd ones. For example, positions 0
            // and 2 show it and position 1 hides it. Both branches set visibility because holders
            // are recycled.
            if (position % 2 == 0) binding.tvSplit.setVisibility(View.VISIBLE);
            else binding.tvSplit.setVisibility(View.GONE);
            // Passes the row's own string, captured when the row was bound, as the search text.
            binding.tvContent.setOnClickListener(v -> SearchResultActivity.startActivity(context, s));
        }
    }
}
