/*
 * A chat-style search screen: each question the user sends is appended to a list of TalkBean items
 * shown by a RecyclerView, and the presenter is asked for an answer. Replies come back through the
 * SearchNewContract.View callbacks, which swap the loading placeholder for the answer. The adapter
 * reports when the answer has finished rendering, and only then are a follow-up item and any news
 * result appended. An animated AI avatar, whose current background is tracked in currentAiRes,
 * reflects the state: idle, keyboard shown or hidden, searching, tapped. RxJava timers stage these
 * steps and are registered through addDisposable.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.TalkBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.ActivitySearchNewBinding;
import com.welmenia.scfocus.ui.adapter.TalkAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.SearchNewPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchNewContract;
import com.welmenia.scfocus.utils.DensityUtil;
import com.welmenia.scfocus.utils.KeyBoardUtils;
import com.welmenia.scfocus.utils.LogUtil;
import com.welmenia.scfocus.utils.ProUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SoftHideKeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchNewActivity extends BaseMVPActivity<SearchNewPresenter> implements SearchNewContract.View {

    private ActivitySearchNewBinding binding;
    /**
     * Tracks the avatar background currently set. anim_search_ai_search means a question is in
     * flight, and several handlers check that value so they do not interrupt it.
     */
    private int currentAiRes = R.mipmap.ic_search_ai_normal_0;
    private AnimationDrawable animAiBg;
    /**
     * Number of avatar taps counted within the first 200 ms after the first tap; 1 plays the
     * single-tap animation, anything higher the double-tap one.
     */
    private int aiClickTimes;
    private List<TalkBean> list;
    private TalkAdapter adapter;
    private int keybordHeight;
    private int btnSendWidth;
    /**
     * Measured lazily on the first showBackAnima call, because the view has no width before
     * layout.
     */
    private int btnBackWidth;
    /**
     * Kept so a retry can resend the same text after the input box has been cleared.
     */
    private String currentQuestion;
    /**
     * Result item built in talkSuccess and appended later by answerLinesChanged, once the answer
     * text has been shown; null means there were no news items.
     */
    private TalkBean talkBeanResult;

    @Override
    public View getLayoutRes() {
        binding = ActivitySearchNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SearchNewPresenter bindPresenter() {
        return new SearchNewPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(this, true);
        // 解决activity布局被键盘顶起来
        SoftHideKeyBoardUtil.assistActivity(this);
        // Starts the idle loop that plays the tap animation now and then while nothing else is
        // happening.
        startAiAnima();
    }

    @Override
    protected void initData() {
        // 屏幕高度的1/3，作为判断键盘弹出的阈值
        keybordHeight = ScreenUtils.getScreenHeight(this) / 3;
        // 发送按钮的宽度
        btnSendWidth = DensityUtil.dp2px(this, 50);

        binding.tvTitle.setText(ProUtil.getAIGreetings());
        // 内容的列表
        list = new ArrayList<>();
        adapter = new TalkAdapter(this, list);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        // With reset=true the suggestion item is appended; getQuestionSuccess later relies on it
        // sitting at index 0.
        mPresenter.getQuestion(true);
    }

    @Override
    protected void initListener() {
        // 键盘的监听
        binding.rlLayout.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // 通过布局底部的变化来判断键盘的显示
            // 上 oldBottom>bottom 是弹出
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keybordHeight)) {
                // Example: on a 1920 px screen the threshold is 640 px, so the layout bottom must
                // shrink by more than 640 px to count as the keyboard opening. Zero bottoms are
                // skipped so the first layout pass is ignored.
                binding.llLayoutCover.setVisibility(View.VISIBLE);
                scrollToBottom(false);
                showAiAnima(1);
                showBackAnima(false);
            } else {
                //  下 oldBottom<bottom 是收起
                if (oldBottom != 0 && bottom != 0 && ((bottom - oldBottom) > keybordHeight)) {
                    // Emits 1 at once and 2 after 1000 ms. The first value restores the layout,
                    // and the second stops the avatar after its shrink animation has had time to
                    // run.
                    addDisposable(Observable.intervalRange(1, 2, 0, 1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (aLong == 1) {
                                    binding.llLayoutCover.setVisibility(View.GONE);
                                    scrollToBottom(false);
                                    showAiAnima(2);
                                    showBackAnima(true);
                                } else if (aLong == 2) {
                                    // Skipped while searching, so closing the keyboard does not
                                    // stop the search animation started by send.
                                    if (currentAiRes != R.drawable.anim_search_ai_search) {
                                        // ai停止动画
                                        showAiAnima(4);
                                    }
                                }
                            }));
                }
            }
        });

        // 输入框的监听
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Expands only from a collapsed button, so typing more characters does not restart
                // the animation.
                if (editable.length() != 0 && binding.btnSend.getWidth() == 0) {
                    toggleSendBtn(0, btnSendWidth);
                } else if (editable.length() == 0 && binding.btnSend.getWidth() != 0) {
                    // Collapses from the current width, which may be part-way through an expand if
                    // the text was cleared quickly.
                    toggleSendBtn(binding.btnSend.getWidth(), 0);
                }
            }
        });

        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnSend.setOnClickListener(v -> send(binding.etInput.getText().toString()));
        // 阻止重复点击
        binding.llBottomCover.setOnClickListener(v -> LogUtil.e(""));
        // 点击头部来收起键盘
        binding.llLayoutCover.setOnClickListener(v -> KeyBoardUtils.closeKeybord(binding.etInput, this));
        // 点击ai,头像,代表不耐烦了
        binding.imgAi.setOnClickListener(v -> {
            // Taps are ignored while a question is being answered, so the search animation stays
            // on.
            if (currentAiRes == R.drawable.anim_search_ai_search) {
                return;
            }
            aiClickTimes = aiClickTimes + 1;
            if (aiClickTimes == 1) {
                // Started only by the first tap. It emits 1 at 200 ms and 2 at 1500 ms, and
                // further taps within those 200 ms only raise aiClickTimes.
                addDisposable(Observable.intervalRange(1, 2, 200, 1300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (aLong == 1) {
                                // Any second tap arriving before the 200 ms tick turns this into
                                // the double-tap branch.
                                if (aiClickTimes == 1) {
                                    // 单击
                                    showAiAnima(5);
                                } else {
                                    // 双击
                                    showAiAnima(6);
                                }
                                // 震动
                                ProUtil.vibrator(SearchNewActivity.this);
                                // Reset here so the next tap counts as a first tap again and
                                // schedules a new timer.
                                aiClickTimes = 0;
                            } else {
                                // 复位
                                if (currentAiRes != R.drawable.anim_search_ai_search) {
                                    showAiAnima(4);
                                }
                            }
                        }));
            }

        });
        // 列表中的监听
        adapter.setOnTalkListener(new TalkAdapter.OnTalkListener() {
            @Override
            public void answerLinesChanged(boolean haveResult) {
                scrollToBottom(false);
                if (haveResult) {
                    // Emits 1 at 200 ms and 2 at 700 ms. The trailing item is added first, and the
                    // stored result follows half a second later.
                    addDisposable(Observable.intervalRange(1, 2, 200, 500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (aLong == 1) {
                                    // Empty type 4 item; deleteLast(true) removes it again on the
                                    // next send or retry.
                                    list.add(new TalkBean("", 4));
                                    scrollToBottom(true);
                                    showAiAnima(4);
                                } else if (aLong == 2) {
                                    // Checks that the tail is question, answer and type 4. That
                                    // order means this answer belongs to the latest question
                                    // before the stored result is shown.
                                    if (list.get(list.size() - 3).getType() == 1) {
                                        if (talkBeanResult != null) {
                                            list.add(talkBeanResult);
                                            scrollToBottom(true);
                                        }
                                    }
                                }
                            }));
                }
            }

            @Override
            public void repeatClicked() {
                // 重试，编辑框不变
                deleteLast(true);
                // Puts the avatar back into search mode, which also shows the bottom cover to
                // block other clicks until the reply arrives.
                showAiAnima(3);
                list.add(new TalkBean("", 3));
                scrollToBottom(true);
                // Passes false where send passes true, which marks this call as a retry to the
                // presenter.
                mPresenter.talk(currentQuestion, false);
            }

            @Override
            public void hotClicked(String word) {
                // An empty word reloads the suggestions after a random delay. Math.random()*500
                // cast to int gives 0–499, so the wait is 500–999 ms.
                if (TextUtils.isEmpty(word)) {
                    // 重新加载猜你想问
                    addDisposable(Observable
                            .timer(500 + (int) (Math.random() * 500), TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> mPresenter.getQuestion(false)));
                } else {
                    // 发送猜你想问
                    send(word);
                }
            }
        });
    }

    @Override
    public void getQuestionSuccess(boolean reset, List<String> list1, List<String> list2) {
        // Reset comes from initData, where the list is still empty, so the suggestion item lands
        // at index 0.
        if (reset) {
            // 猜你想问
            list.add(new TalkBean(6, list1, list2));
            scrollToBottom(true);
        } else {
            // 重新加载猜你想问
            TalkBean talkBean = list.get(0);
            // The old item's hot words are kept and only the first list is replaced; the item is
            // rebuilt in place at index 0 so it stays first and unique.
            list.remove(0);
            // 确保猜你想问只有一条，而且在第一条
            list.add(0, new TalkBean(6, list1, talkBean.getHotWords()));
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void talkSuccess(boolean haveResult, String answer, List<NewsItemModel> list1) {
        // Removes the type 3 placeholder appended by send or repeatClicked.
        deleteLast(false);

        list.add(new TalkBean(answer, 2));
        scrollToBottom(true);

        if (haveResult) {
            // The item before the new answer must be the question (type 1); its text becomes the
            // result item's content.
            if (list.get(list.size() - 2).getType() == 1) {
                // 有结果
                if (list1.size() == 0) {
                    // Cleared so answerLinesChanged finds nothing to append for this question.
                    talkBeanResult = null;
                } else {
                    talkBeanResult = new TalkBean(5, list.get(list.size() - 2).getContent(), list1);
                }
            }
        }
    }

    @Override
    public void talkFail(boolean net) {
        // Drops the placeholder and returns the avatar to idle; the question item stays in the
        // list.
        deleteLast(false);
        showAiAnima(4);
    }

    private void send(String text) {
        // Empty text is ignored. The send button is also width 0 when the box is empty.
        if (text.length() == 0) {
            return;
        }
        if (list.size() != 0) {
            // A trailing answer (2) or placeholder (3) means a reply is still being produced, so a
            // new question is refused with a toast.
            int type = list.get(list.size() - 1).getType();
            // 如果正在回答，不许发送
            if (type == 2 || type == 3) {
                Toast.makeText(this, "AI正在回答上一个问题，请稍后", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // 如果当前的编辑框显示「重试」，替换
                deleteLast(true);
            }
        }
        // 清空编辑框
        binding.etInput.setText("");
        // Clearing the box first fires afterTextChanged, which collapses the send button.
        currentQuestion = text;

        // 对应的文本
        list.add(new TalkBean(currentQuestion, 1));
        scrollToBottom(true);
        showAiAnima(3);
        KeyBoardUtils.closeKeybord(binding.etInput, this);
        // The placeholder and the presenter call wait 500 ms, so the question bubble appears and
        // the keyboard starts closing before the loading item shows.
        addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    list.add(new TalkBean("", 3));
                    scrollToBottom(true);
                    mPresenter.talk(currentQuestion, true);
                }));
    }

    // 展开和收起动画
    private void toggleSendBtn(int start, int end) {
        // Animates the send button width over 200 ms between start and end pixel values.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(animation -> {
            int currentValue = (Integer) animation.getAnimatedValue();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.btnSend.getLayoutParams();
            params.width = currentValue;
            binding.btnSend.setLayoutParams(params);
            // Example: 50 dp at density 3 is 150 px, so the label appears once the width passes
            // 100 px and is blank below that.
            if (currentValue > btnSendWidth / 1.5) {
                binding.btnSend.setText("发送");
            } else {
                binding.btnSend.setText("");
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Types: 1 enlarge and 2 shrink, both skipped while searching; 3 search; 4 stop and show the
     * static image; 5 single tap; 6 double tap. Only type 3 shows the bottom cover, and types 1, 2
     * and 4 hide it.
     */
    private void showAiAnima(int type) {
        if (type == 1 && currentAiRes != R.drawable.anim_search_ai_search) {
            // 放大
            currentAiRes = R.drawable.anim_search_ai_normal;
            binding.imgAi.setBackgroundResource(currentAiRes);
            // The cast holds because each of these resources is a frame animation; the static
            // mipmap used by type 4 is never cast.
            animAiBg = (AnimationDrawable) binding.imgAi.getBackground();
            animAiBg.start();
            binding.llBottomCover.setVisibility(View.GONE);
        } else if (type == 2 && currentAiRes != R.drawable.anim_search_ai_search) {
            // 缩小
            currentAiRes = R.drawable.anim_search_ai_normal_reverse;
            binding.imgAi.setBackgroundResource(currentAiRes);
            animAiBg = (AnimationDrawable) binding.imgAi.getBackground();
            animAiBg.start();
            binding.llBottomCover.setVisibility(View.GONE);
        } else if (type == 3) {
            // 提问
            currentAiRes = R.drawable.anim_search_ai_search;
            binding.imgAi.setBackgroundResource(currentAiRes);
            animAiBg = (AnimationDrawable) binding.imgAi.getBackground();
            animAiBg.start();
            binding.llBottomCover.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            // 停止动画
            if (animAiBg != null && animAiBg.isRunning()) {
                animAiBg.stop();
            }
            // Resetting to the static image is what the idle loop and the tap timer look for
            // before animating again.
            currentAiRes = R.mipmap.ic_search_ai_normal_0;
            binding.imgAi.setBackgroundResource(currentAiRes);
            binding.llBottomCover.setVisibility(View.GONE);
        } else if (type == 5) {
            // 单击
            currentAiRes = R.drawable.anim_search_ai_click;
            binding.imgAi.setBackgroundResource(currentAiRes);
            animAiBg = (AnimationDrawable) binding.imgAi.getBackground();
            animAiBg.start();
        } else if (type == 6) {
            // 双击
            currentAiRes = R.drawable.anim_search_ai_click_double;
            binding.imgAi.setBackgroundResource(currentAiRes);
            animAiBg = (AnimationDrawable) binding.imgAi.getBackground();
            animAiBg.start();
        }
    }

    // 返回显示
    private void showBackAnima(boolean show) {
        // The first call comes when the keyboard opens, while the back button still has its full
        // laid-out width.
        if (btnBackWidth == 0) {
            btnBackWidth = binding.imgBack.getWidth();
        }
        ValueAnimator valueAnimator;
        if (show) {
            valueAnimator = ValueAnimator.ofInt(0, btnBackWidth);
        } else {
            valueAnimator = ValueAnimator.ofInt(btnBackWidth, 0);
        }
        valueAnimator.addUpdateListener(animation -> {
            int currentValue = (Integer) animation.getAnimatedValue();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imgBack.getLayoutParams();
            params.width = currentValue;
            binding.imgBack.setLayoutParams(params);
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Scrolls to the last index. willNotify=true also reports an insertion there, so callers pass
     * true only right after appending one item.
     */
    private void scrollToBottom(boolean willNotify) {
        int last = list.size() - 1;
        if (willNotify) {
            adapter.notifyItemInserted(last);
        }
        binding.rv.scrollToPosition(last);
    }

    // 删除末尾的某条数据
    private void deleteLast(boolean repeat) {
        // 取消占位
        int size = list.size();
        // Expects a non-empty list; send checks the size before calling it.
        int index = size - 1;
        if (repeat) {
            if (list.get(index).getType() == 4) {
                // 如果当前的编辑框显示「重试」，替换
                list.remove(index);
                adapter.notifyItemRemoved(index);
            } else if (list.get(index).getType() == 5) {
                // When the result item follows the type 4 item, only the type 4 item is removed,
                // so the result stays visible.
                if (list.get(index - 1).getType() == 4) {
                    list.remove(index - 1);
                    adapter.notifyItemRemoved(index - 1);
                }
            }
        } else {
            // Removes the last item unconditionally; callers use this only when it is the
            // placeholder.
            list.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    private void startAiAnima() {
        addDisposable(Observable
                .interval(500, 1300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks come at 500 ms and then every 1300 ms. Ticks 0, 8, 16… (500 ms, 10900
                    // ms, …) play a tap animation if the avatar is idle, and the tick after each
                    // stops it.
                    int left = (int) (aLong % 8);
                    if (left == 0 && currentAiRes == R.mipmap.ic_search_ai_normal_0) {
                        // ai单击
                        showAiAnima(5);
                    } else if (left == 1 && currentAiRes == R.drawable.anim_search_ai_click) {
                        // 停止单击
                        showAiAnima(4);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Stops the frame animation before the view is torn down.
        if (animAiBg != null && animAiBg.isRunning()) {
            animAiBg.stop();
            animAiBg = null;
        }
        super.onDestroy();
    }
}
