/*
 * Shows a chat-style conversation in a RecyclerView, where each TalkBean's type picks one of six
 * row kinds: question, answer, loading, repeat, result and hot. onCreateViewHolder inflates the
 * binding for that type. onBindViewHolder casts the holder back to the matching class and calls
 * its setData with the position, which reads the bean from the shared list. User actions go out
 * through OnTalkListener: the repeat row, the hot row's refresh button and question chips, and
 * line-count changes of the last answer. The hot row spins a refresh icon on tap, and the next
 * bind stops the spin and slides the question grid out and back in. Result rows build tabs and a
 * news list, upload a track log for each news tap and open other screens.
 */
package com.welmenia.scfocus.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.TalkBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ItemTalkAnswerBinding;
import com.welmenia.scfocus.databinding.ItemTalkHotBinding;
import com.welmenia.scfocus.databinding.ItemTalkLoadingBinding;
import com.welmenia.scfocus.databinding.ItemTalkQuestionBinding;
import com.welmenia.scfocus.databinding.ItemTalkRepeatBinding;
import com.welmenia.scfocus.databinding.ItemTalkResultBinding;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.activity.HotSearchListActivity;
import com.welmenia.scfocus.ui.activity.SearchResultActivity;
import com.welmenia.scfocus.ui.adapter.listener.TalkHotAdapter;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.MagicIndicator.MyLinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The list is kept by reference and never copied, so whoever changes it must also notify this
 * adapter, or RecyclerView will read sizes and types that are out of step.
 */
public class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match what TalkBean.getType() returns, because getItemViewType passes the
     * bean's type straight through as the view type.
     */
    public static final int TALK_TYPE_QUESTION = 1;
    public static final int TALK_TYPE_ANSWER = 2;
    public static final int TALK_TYPE_LOADING = 3;
    public static final int TALK_TYPE_REPEAT = 4;
    public static final int TALK_TYPE_RESULT = 5;
    public static final int TALK_TYPE_HOT = 6;

    private Context context;
    private List<TalkBean> list;
    private OnTalkListener onTalkListener;
    /**
     * Kept so the refresh animator carries over to a new hot holder. setData relies on that to
     * see that a refresh is still spinning.
     */
    private ViewHolderHot viewHolderHot;


    /**
     * Set this before rows can be clicked. The repeat and hot handlers call it without a check,
     * while the answer callback checks for null first.
     */
    public void setOnTalkListener(OnTalkListener onTalkListener) {
        this.onTalkListener = onTalkListener;
    }

    public interface OnTalkListener {
        void repeatClicked();

        void hotClicked(String question);

        /**
         * Only the row at the last list position reports this, as checked in
         * ViewHolderAnswer.setData.
         */
        void answerLinesChanged(boolean isMultiLine);
    }

    public TalkAdapter(Context context, List<TalkBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean type is also the view type, so RecyclerView only reuses a holder for rows of
        // the same TALK_TYPE_* value.
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TALK_TYPE_QUESTION:
                holder = new ViewHolderQuestion(ItemTalkQuestionBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case TALK_TYPE_ANSWER:
                holder = new ViewHolderAnswer(ItemTalkAnswerBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case TALK_TYPE_LOADING:
                holder = new ViewHolderLoading(ItemTalkLoadingBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case TALK_TYPE_REPEAT:
                holder = new ViewHolderRepeat(ItemTalkRepeatBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case TALK_TYPE_RESULT:
                holder = new ViewHolderResult(ItemTalkResultBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case TALK_TYPE_HOT:
                // Each hot holder is new; a running refresh animator is handed on to it
                ViewHolderHot hot = new ViewHolderHot(ItemTalkHotBinding.inflate(LayoutInflater.from(context), parent, false));
                if (viewHolderHot != null) {
                    hot.animRefresh = viewHolderHot.animRefresh;
                }
                viewHolderHot = hot;
                holder = viewHolderHot;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This switches on the bean's type again rather than on the holder's class.
        // getItemViewType gave the same value, so each cast matches the holder built in
        // onCreateViewHolder.
        switch (list.get(position).getType()) {
            case TALK_TYPE_QUESTION:
                ((ViewHolderQuestion) holder).setData(position);
                break;
            case TALK_TYPE_ANSWER:
                ((ViewHolderAnswer) holder).setData(position);
                break;
            case TALK_TYPE_LOADING:
                ((ViewHolderLoading) holder).setData(position);
                break;
            case TALK_TYPE_REPEAT:
                ((ViewHolderRepeat) holder).setData(position);
                break;
            case TALK_TYPE_RESULT:
                ((ViewHolderResult) holder).setData(position);
                break;
            case TALK_TYPE_HOT:
                ((ViewHolderHot) holder).setData(position);
                break;
        }
    }

    class ViewHolderQuestion extends RecyclerView.ViewHolder {
        ItemTalkQuestionBinding binding;

        public ViewHolderQuestion(@NonNull ItemTalkQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            TalkBean bean = list.get(position);
            binding.tvContent.setText(bean.getContent());
        }
    }

    class ViewHolderAnswer extends RecyclerView.ViewHolder {
        ItemTalkAnswerBinding binding;

        public ViewHolderAnswer(@NonNull ItemTalkAnswerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            TalkBean bean = list.get(position);
            binding.tvContent.setTextAnswer(bean);
            // The listener is replaced on every bind, and the position is captured at bind time
            // and compared with the list size when the lines change. With 5 rows, only the answer
            // bound at position 4 reports; if the list later grows to 6, that row stops reporting.
            binding.tvContent.setOnLinesChangeListener(isMultiLine -> {
                if (onTalkListener != null && position == list.size() - 1) {
                    onTalkListener.answerLinesChanged(isMultiLine);
                }
            });
        }
    }

    class ViewHolderLoading extends RecyclerView.ViewHolder {
        ItemTalkLoadingBinding binding;

        public ViewHolderLoading(@NonNull ItemTalkLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            TalkBean bean = list.get(position);
        }
    }

    class ViewHolderRepeat extends RecyclerView.ViewHolder {
        ItemTalkRepeatBinding binding;

        public ViewHolderRepeat(@NonNull ItemTalkRepeatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The handler is set once per holder in the constructor because it does not depend on
            // the row's data.
            binding.llRepeat.setOnClickListener(view -> onTalkListener.repeatClicked());
        }

        public void setData(int position) {
            TalkBean bean = list.get(position);
        }
    }

    class ViewHolderResult extends RecyclerView.ViewHolder {
        ItemTalkResultBinding binding;
        /**
         * Titles are fixed when the holder is created: index 0 is news, 1 is live and 2 is
         * special. These indexes are passed on to SearchResultActivity.
         */
        private List<String> mTabTitles;

        public ViewHolderResult(@NonNull ItemTalkResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mTabTitles = new ArrayList<>();
            mTabTitles.add(context.getString(R.string.news));
            mTabTitles.add(context.getString(R.string.live));
            mTabTitles.add(context.getString(R.string.special));
        }

        public void setData(int position) {
            TalkBean data = list.get(position);
            binding.tvSearchContent.setText(data.getContent());
            // A new navigator and adapter are built on every bind, so the tab clicks capture this
            // row's bean rather than the one from an earlier bind of the same holder.
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mTabTitles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_black_option));
                    colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_black));
                    colorTransitionPagerTitleView.setTextSize(14);
                    colorTransitionPagerTitleView.setText(mTabTitles.get(index));

                    colorTransitionPagerTitleView.setOnClickListener(v -> {
                        // Tapping the news tab (index 0) does nothing here. Live (1) and special
                        // (2) open SearchResultActivity with the row's content and that tab index.
                        if (index != 0) {
                            SearchResultActivity.startActivity(context, data.getContent(), index);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed 16dp width set below instead of
                    // sizing it to the title.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 16));
                    indicator.setYOffset(UIUtil.dip2px(context, 0));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setColors(context.getResources().getColor(R.color.main_color_light), context.getResources().getColor(R.color.main_color_light));
                    return indicator;
                }
            });
            binding.tabTitle.setNavigator(commonNavigator);

            // The more link opens the results screen with only the search content and no tab
            // index, unlike the tab clicks.
            binding.tvMore.setOnClickListener(view -> {
                SearchResultActivity.startActivity(context, data.getContent());
            });
            // A fresh NewsAdapter is created on each bind, so a recycled holder never shows the
            // previous row's news.
            NewsAdapter newsAdapter = new NewsAdapter(context);
            binding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
            binding.rvSearch.setAdapter(newsAdapter);
            newsAdapter.setData(data.getNews());
            newsAdapter.setOnItemClickListener((int itemPosition, NewsItemModel model) -> {
                // Each tap logs the news id, the news item type, the current search keyword from
                // ConstantHolder and the tapped position. The upload then runs on its own thread,
                // so opening the news page does not wait for it.
                TrackLogRequest body = new TrackLogRequest(model.getNewsId(), ItemTypeEnum.NEWS.getValue(), ConstantHolder.getInstance().getCurSearchKeyWord(), itemPosition);
                UploadBehaviorThread uploadBehaviorThread = new UploadBehaviorThread("search", body);
                uploadBehaviorThread.start();
                SkipUtil.skipToNewsPage(context, model);
            });

        }
    }

    class ViewHolderHot extends RecyclerView.ViewHolder {
        ItemTalkHotBinding binding;
        /**
         * Null until the first refresh tap, unless onCreateViewHolder passed in the animator of an
         * earlier hot holder.
         */
        ObjectAnimator animRefresh;

        public ViewHolderHot(@NonNull ItemTalkHotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.llRefresh.setOnClickListener(view -> {
                // Taps are ignored while a spin runs, so only one refresh can be in flight until
                // the next bind cancels it.
                if (animRefresh != null && animRefresh.isRunning()) {
                    return;
                }
                // Starting from the current rotation keeps the icon from jumping back to zero
                // between spins. At 90 degrees, for example, each cycle turns from 90 to 450.
                float curRotation = binding.imgRefresh.getRotation();

                animRefresh = ObjectAnimator.ofFloat(binding.imgRefresh, "rotation", curRotation, curRotation + 360);
                animRefresh.setDuration(500);
                // With infinite repeats the spin never ends by itself; only the cancel in setData
                // stops it, once new data has been bound.
                animRefresh.setRepeatCount(ObjectAnimator.INFINITE);
                animRefresh.setInterpolator(new LinearInterpolator());
                animRefresh.start();

                // The refresh sends an empty string to hotClicked, while the question chips send
                // the text of the tapped question.
                onTalkListener.hotClicked("");
            });
            binding.imgHot.setOnClickListener(view -> context.startActivity(new Intent(context, HotSearchListActivity.class)));
        }

        public void setData(int position) {
            TalkBean bean = list.get(position);

            // With no questions the title is hidden and no question adapter is set on this bind.
            if (bean.getQuestions().size() == 0) {
                binding.llTitle.setVisibility(View.GONE);
            } else {
                binding.llTitle.setVisibility(View.VISIBLE);
                // The third argument tells the two grids apart: 0 for the question grid, which
                // gets a click callback, and 1 for the hot-word grid below, which gets none.
                TalkHotAdapter hotAdapter = new TalkHotAdapter(context, bean.getQuestions(), 0, index -> {
                    // The index is looked up in the bean's list when the chip is tapped, so it
                    // names the question as it is in the bean at that moment.
                    onTalkListener.hotClicked(bean.getQuestions().get(index));
                });
                binding.rvQuestion.setLayoutManager(new GridLayoutManager(context, 2));
                binding.rvQuestion.setAdapter(hotAdapter);
            }

            TalkHotAdapter searchAdapter = new TalkHotAdapter(context, bean.getHotWords(), 1, null);
            binding.rvSearch.setLayoutManager(new GridLayoutManager(context, 2));
            binding.rvSearch.setAdapter(searchAdapter);

            // A running spin here means this bind follows a refresh tap. The spin is stopped and
            // the new questions slide in. A bind with no spin running skips the animation.
            if (animRefresh != null && animRefresh.isRunning()) {
                animRefresh.cancel();
                startToLeft();
            }
        }

        private void startToLeft() {
            // The question grid slides 800 pixels left while fading out over 300ms, snaps back in
            // 1ms while invisible, then fades in over 100ms, about 401ms in all.
            ObjectAnimator animHotLeft = ObjectAnimator.ofFloat(binding.rvQuestion, "translationX", 0, - 800);
            animHotLeft.setDuration(300);

            ObjectAnimator animHotFadeOut = ObjectAnimator.ofFloat(binding.rvQuestion, "alpha", 1f, 0f);
            animHotFadeOut.setDuration(300);

            ObjectAnimator animHotRight = ObjectAnimator.ofFloat(binding.rvQuestion, "translationX", -800, 0);
            animHotRight.setDuration(1);

            ObjectAnimator animHotFadeIn = ObjectAnimator.ofFloat(binding.rvQuestion, "alpha", 0f, 1f);
            animHotFadeIn.setDuration(100);

            AnimatorSet setFadeOut = new AnimatorSet();
            setFadeOut.setInterpolator(new LinearInterpolator());
            setFadeOut.playTogether(animHotLeft, animHotFadeOut);

            AnimatorSet setFadeIn = new AnimatorSet();
            setFadeIn.setInterpolator(new LinearInterpolator());
            // The fade-out set runs first, then the snap back, then the fade-in, so the grid only
            // reappears once it is back at its start position.
            setFadeIn.playSequentially(setFadeOut, animHotRight, animHotFadeIn);
            setFadeIn.start();
        }
    }
}
