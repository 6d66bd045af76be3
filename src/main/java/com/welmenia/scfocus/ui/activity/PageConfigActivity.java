/*
 * Lets the user arrange which channel columns are shown: the upper grid lists the shown columns
 * and the lower grid the hidden ones. Both adapters start from the channel lists in the
 * ConstantHolder singleton. Deleting a shown item moves it to the end of the hidden list, and
 * tapping a hidden item moves it to the end of the shown list. In edit mode a long press starts a
 * drag that reorders shown items, except the leading fixed ones counted in mSpecialColumnCount.
 * Any change sets mDataChanged; onBackPressed then saves both ConstantHolder lists and returns
 * result code 203, otherwise 204.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.PageConfigBean;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.databinding.ActivityPageConfigBinding;
import com.welmenia.scfocus.ui.adapter.ColumnConfigAdapter;
import com.welmenia.scfocus.ui.adapter.ColumnMoreConfigAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.PageConfigPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PageConfigContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 页面设置
 */
public class PageConfigActivity extends BaseMVPActivity<PageConfigPresenter> implements PageConfigContract.View, View.OnClickListener {

    ActivityPageConfigBinding binding;
    private ColumnMoreConfigAdapter mColumnHideAdapter;
    private ColumnConfigAdapter mColumnShowAdapter;
    /**
     * Index returned as the pos extra. It is set from the selPos extra and replaced when a shown
     * item is tapped.
     */
    private int mSelPos = 0;
    /**
     * Created in initListener. Drags start only by hand, through startDrag.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Toggled only by the tvEdit button; long presses call performClick on that button to enter
     * the mode.
     */
    private boolean isEditMode;
    /**
     * Set by any reorder, add, delete or reload. It decides whether onBackPressed saves the lists
     * and which result code it sends.
     */
    private boolean mDataChanged;
    /**
     * Number of shown items with isFixed == 1. Positions below this value are treated as locked:
     * they cannot be dragged or used as drop targets. Recomputed by checkColumnCount.
     */
    private int mSpecialColumnCount = 0;

    @Override
    public View getLayoutRes() {
        binding = ActivityPageConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected PageConfigPresenter bindPresenter() {
        return new PageConfigPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // selPos must be a valid index into the shown list, because it picks the selected item
        // passed to both adapters. It defaults to 0.
        mSelPos = getIntent().getIntExtra("selPos", 0);
        // With no shown columns the screen closes before any adapter is created.
        if (!ListUtils.isListValued(ConstantHolder.getInstance().getChannelShow())) {
            finish();
            return;
        }
        PageConfigModel selItem = ConstantHolder.getInstance().getChannelShow().get(mSelPos);
        mColumnShowAdapter = new ColumnConfigAdapter(this, ConstantHolder.getInstance().getChannelShow(), selItem);
        mColumnHideAdapter = new ColumnMoreConfigAdapter(this, ConstantHolder.getInstance().getChannelHide(), selItem);

        // Both grids use four columns with a spacing of 8 converted by ScreenUtils. The last
        // decoration argument adds that spacing at the outer edges too.
        FullyGridLayoutManager myLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.rclMyData.setLayoutManager(myLayoutManager);
        binding.rclMyData.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.getTrueDp(this, 8), true));
        binding.rclMyData.setAdapter(mColumnShowAdapter);

        FullyGridLayoutManager moreLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.rclMoreData.setLayoutManager(moreLayoutManager);
        binding.rclMoreData.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.getTrueDp(this, 8), true));
        binding.rclMoreData.setAdapter(mColumnHideAdapter);
        // Counts the fixed columns before any drag can start, and sets the empty placeholder for
        // the hidden grid.
        checkColumnCount();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvDefaultOrder.setOnClickListener(this);

        // 拖动
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Drags go in all four directions and swipe is off. Items at or past
                // mSpecialColumnCount are dimmed to 0.7 alpha while handled, and clearView
                // restores full alpha.
                if (viewHolder.getLayoutPosition() >= mSpecialColumnCount) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                    int toPosition = target.getAbsoluteAdapterPosition();
                    // Both ends must lie past the fixed block. For example, with 2 fixed columns a
                    // drop on position 1 is ignored and the data stays as it was.
                    if (toPosition >= mSpecialColumnCount && fromPosition >= mSpecialColumnCount) {

                        // Adjacent swaps shift the run between the two positions by one. Moving 5
                        // to 2 swaps 5 with 4, then 4 with 3, then 3 with 2, so the item lands at
                        // 2 and the others move down one place.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mColumnShowAdapter.getData(), i, i + 1);
                                mDataChanged = true;
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mColumnShowAdapter.getData(), i, i - 1);
                                mDataChanged = true;
                            }
                        }
                        mColumnShowAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true in every case, including refused moves and caught exceptions.
                return true;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press does not start a drag by itself. The item long-click listener
                // decides, so drags begin only in edit mode.
                return false;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // Only movable items are passed to the base handling. A null holder, which
                // ItemTouchHelper sends when the selection clears, is not passed on.
                if (viewHolder != null && viewHolder.getLayoutPosition() >= mSpecialColumnCount) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Runs when a drag ends; fixed items skip both the alpha reset and the refresh.
                if (viewHolder.getLayoutPosition() >= mSpecialColumnCount) {
                    viewHolder.itemView.setAlpha(1f);
                    super.clearView(recyclerView, viewHolder);
                    // Notifying the adapter while the RecyclerView computes layout throws an
                    // IllegalStateException, so in that case the full refresh is posted to run
                    // after the current pass.
                    if (binding.rclMyData.isComputingLayout()) {
                        binding.rclMyData.post(()-> mColumnShowAdapter.notifyDataSetChanged());
                    } else {
                        mColumnShowAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(binding.rclMyData);

        // The show adapter is null only when initView finished early on an empty shown list.
        if (mColumnShowAdapter != null) {
            mColumnShowAdapter.setItemClickListener(new ColumnConfigAdapter.OnItemClickListener() {
                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                    // The first long press only turns edit mode on, through a simulated tap on the
                    // edit button, so labels and adapter state change as they would on a real tap.
                    // A later long press on a movable item starts the drag.
                    if (!isEditMode) {
                        binding.tvEdit.performClick();
                    } else {
                        if (holder.getLayoutPosition() >= mSpecialColumnCount) {
                            mItemTouchHelper.startDrag(holder);
                        }
                    }
                }

                @Override
                public void onItemClick(int pos, PageConfigModel item) {
                    // Tapping a shown column picks it and leaves at once, returning its index as
                    // pos.
                    mSelPos = pos;
                    onBackPressed();
                }

                @Override
                public void onItemDelete(int pos, PageConfigModel item) {
                    mDataChanged = true;
                    // Removes the item by position, appends the same item to the end of the hidden
                    // list, then updates the hidden grid's placeholder.
                    mColumnShowAdapter.getData().remove(pos);
                    mColumnShowAdapter.notifyItemRemoved(pos);
                    mColumnHideAdapter.getData().add(item);
                    mColumnHideAdapter.notifyItemInserted(mColumnHideAdapter.getData().size() - 1);
                    checkColumn();
                }
            });
        }

        // The reverse move: a tapped hidden column is appended as the last shown column, where it
        // can then be dragged.
        mColumnHideAdapter.setOnItemClickListener((pos, item) -> {
            mDataChanged = true;
            mColumnHideAdapter.getData().remove(pos);
            mColumnHideAdapter.notifyItemRemoved(pos);
            mColumnShowAdapter.getData().add(item);
            mColumnShowAdapter.notifyItemInserted(mColumnShowAdapter.getData().size() - 1);
            checkColumn();
        });
    }


    @Override
    public void onClick(View v) {
        // Reports the click to the tracking SDK before acting on it.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.tvEdit) {
            // Labels describe the next action. Leaving edit mode shows the edit label and the
            // column hint; entering it shows the finish label and the drag hint. The adapter is
            // then told the new mode.
            if (isEditMode) {
                binding.tvEdit.setText(getString(R.string.edit));
                binding.tvHint.setText(getString(R.string.enter_column));
            } else {
                binding.tvEdit.setText(getString(R.string.finish));
                binding.tvHint.setText(getString(R.string.drag_order));
            }
            isEditMode = !isEditMode;
            mColumnShowAdapter.setEditMode(isEditMode);
        } else if (v == binding.tvDefaultOrder) {
            // Asks for confirmation before restoring the default channel order. Only onYes reloads
            // the configuration through the presenter, and the outcome arrives in getColumnSuccess
            // or getColumnFail.
            AskDialog askDialog = new AskDialog(this, "确定将频道排序恢复为默认值吗？");
            askDialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    mPresenter.getColumn();
                }

                @Override
                public void onCancel() {
                }
            });
            askDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the ConstantHolder lists under the ShowColumn_9 and HideColumn_9 keys. Both
        // branches return mSelPos as pos and differ only in the result code.
        if (mDataChanged) {
            LocalListCache.saveJson("ShowColumn_9", ConstantHolder.getInstance().getChannelShow());
            LocalListCache.saveJson("HideColumn_9", ConstantHolder.getInstance().getChannelHide());
            Intent intent = new Intent();
            intent.putExtra("pos", mSelPos);
            setResult(203, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("pos", mSelPos);
            setResult(204, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public void getColumnSuccess(PageConfigBean totalAppListBean) {
        // Caches the whole response as JSON under Column_9 before splitting it.
        LocalListCache.saveJson("Column_9", GsonUtil.toJson(totalAppListBean));

        List<PageConfigModel> list = totalAppListBean.getNodeshow();
        List<PageConfigModel> hideFilterList = new ArrayList<>();
        List<PageConfigModel> aiList = new ArrayList<>();
        // Hidden entries with isAi set go into aiList and are left out of the hidden list; all
        // others are kept. For example, hidden entries A, B (ai) and C give a hidden list of A and
        // C.
        for (int i = 0; i < totalAppListBean.getNodehide().size(); i++) {
            if (totalAppListBean.getNodehide().get(i).isAi()) {
                aiList.add(totalAppListBean.getNodehide().get(i));
            } else {
                hideFilterList.add(totalAppListBean.getNodehide().get(i));
            }
        }

        // ColumnUtil filters both lists and orders the shown one by fixed tabs. The adapters and
        // ConstantHolder then receive these same list objects.
        ColumnUtil.removeUnResolveColumn(list);
        ColumnUtil.removeUnResolveColumn(hideFilterList);
        ColumnUtil.orderColumnByFixTab(list);
        mColumnShowAdapter.setData(list);
        mColumnHideAdapter.setConfigModels(hideFilterList);

        ConstantHolder.getInstance().setChannelShow(list);
        ConstantHolder.getInstance().setChannelHide(hideFilterList);
        // A reload counts as a change, so leaving afterwards saves the lists and returns 203.
        mDataChanged = true;
        // Recounts the fixed columns from the new shown list, which also refreshes the hidden-grid
        // placeholder.
        checkColumnCount();
    }

    private void checkColumnCount() {
        // Reset first, so a recount after a reload does not add to the old total. An empty or
        // missing list leaves it at 0, which makes every position draggable.
        mSpecialColumnCount = 0;
        List<PageConfigModel> localList = ConstantHolder.getInstance().getChannelShow();
        if (ListUtils.isListValued(localList)) {
            for (int i = 0; i < localList.size(); i++) {
                if (localList.get(i).getIsFixed() == 1) {
                    mSpecialColumnCount++;
                }
            }
        }
        checkColumn();
    }

    private void checkColumn() {
        // Shows the hidden grid when it has items, and the rlNoMore placeholder otherwise. Called
        // after every move between the lists.
        if (ListUtils.isListValued(mColumnHideAdapter.getData())) {
            binding.rclMoreData.setVisibility(View.VISIBLE);
            binding.rlNoMore.setVisibility(View.GONE);
        } else {
            binding.rclMoreData.setVisibility(View.GONE);
            binding.rlNoMore.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getColumnFail(String tip) {
        // Shows a fixed failure message and does not use tip; the current lists stay as they were.
        toast("获取栏目失败");
    }

}
