/*
 * Builds a two-level episode picker: a horizontal row of range labels, each covering step
 * episodes, above a grid of episode numbers with columns per row. Tapping a range smooth-scrolls
 * the grid to that range, while scrolling the grid by hand moves the range highlight to the group
 * under the visible items. The isclick flag links the two directions: a range tap sets it and an
 * idle grid clears it, so a tap-driven scroll does not re-sync the row. Episode taps go to the
 * listener given to setChooseListener.
 */
package com.welmenia.scfocus.superwidget.base.chooseepisode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ViewChooseEpisodeBinding;

import java.util.ArrayList;
import java.util.List;

public class ChooseEpisodeView extends LinearLayout {

    private ViewChooseEpisodeBinding binding;
    private Context context;
    private List<String> list1;
    private ChooseEpisode1Adapter adapter1;
    private List<String> list2;
    private ChooseEpisode2Adapter adapter2;

    private ChooseEpisodeCallback callback;
    private int indexAdapter1; //当前选中第几组

    private int step = 30; //每30集分一组
    private int columns = 6; //每行6列
    /**
     * Group highlighted in the range row; each scroll compares against it, so adapter1 is redrawn
     * only when the group changes.
     */
    private int rv1Position = 0;
    private boolean isclick = false;

    public ChooseEpisodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = ViewChooseEpisodeBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    private void initView() {
        list1 = new ArrayList<>();
        adapter1 = new ChooseEpisode1Adapter(context, list1, position -> {
            rv1Position = position;
            isclick = true;
            // The last group may hold fewer than step episodes, so it scrolls to the final episode
            // snapped to the end. Other groups snap position*step+1 to the start, so group 1
            // targets position 31.
            if(position==list1.size()-1){
                ScrollHelper.smoothScrollToPosition(binding.rv2,list2.size()-1,false);
            }else{
                ScrollHelper.smoothScrollToPosition(binding.rv2,position* step +1,true);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.rv1.setLayoutManager(manager);
        binding.rv1.setAdapter(adapter1);


        list2 = new ArrayList<>();
        // Forwards episode taps, so setChooseListener must be called before the user can tap a
        // cell.
        adapter2 = new ChooseEpisode2Adapter(context, list2, position -> callback.choose(position));
        GridLayoutManager manager2 = new GridLayoutManager(context, columns);
        binding.rv2.setLayoutManager(manager2);
        binding.rv2.setAdapter(adapter2);

        binding.rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState== RecyclerView.SCROLL_STATE_IDLE && isclick){
                    isclick = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(isclick) return;
                int lastVisibleItem = manager2.findLastVisibleItemPosition();
                int firstVisibleItem = manager2.findFirstVisibleItemPosition();
                // Picks the group of the visible range's midpoint: first 30 and last 59 give
                // 89/2=44, and 44/30=1.
                int positionAdapter1 = (lastVisibleItem+firstVisibleItem)/2/ step;
                // At the ends the midpoint may miss the first or last group, so reaching the top
                // or bottom forces that group.
                if(firstVisibleItem==0){
                    positionAdapter1 = 0;
                }else if(lastVisibleItem==list2.size()-1){
                    positionAdapter1 = list1.size()-1;
                }
                if (positionAdapter1!= rv1Position) {
                    binding.rv1.smoothScrollToPosition(positionAdapter1);
                    rv1Position = positionAdapter1;
                    adapter1.setData(positionAdapter1, list1);
                }
            }
        });
    }
    
    public void setChooseListener(ChooseEpisodeCallback callback) {
        this.callback = callback;
    }

    public void setData(int index, int total, List<Integer> list) {
        // last group index; avoids an empty trailing group when total is a multiple of step
        int division = (total - 1) / step;
        for (int i = 0; i <= division; i++) {
            // i*step+1 is added as ints before string concatenation; step 30 and total 45 give
            // "1-30" and "31-45".
            list1.add(i * step + 1 + "-" + (step * (i + 1)>total?total:step * (i + 1)));
        }
        // index is the zero-based episode, so 45 falls in group 1.
        indexAdapter1 = index / step;
        adapter1.setData(indexAdapter1, list1);
        for (int i = 0; i < total; i++) {
            list2.add((i + 1) + "");
        }
        adapter2.setBrowsed(list);
        adapter2.setData(index, list2);
        binding.rv2.smoothScrollToPosition(index);
    }
}
