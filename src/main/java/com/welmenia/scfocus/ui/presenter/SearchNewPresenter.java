/*
 * Drives a question-and-answer search screen. It loads suggested questions together with hot
 * words, and it sends the user's question to an AI talk endpoint, optionally zipped with a news
 * search for the same text. talkRequest carries the current question and the running conversation
 * history. That history is extended only after a successful answer and is sent with every later
 * talk call. listQuestion and questionIndex keep the suggestion pool between calls, so
 * getQuestion(false) pages through questions fetched by an earlier getQuestion(true) without any
 * request.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.AIAnswerBean;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.AnswerSearchModel;
import com.welmenia.scfocus.beans.model.QuestionHotWordModel;
import com.welmenia.scfocus.beans.request.TalkRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchNewContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchNewPresenter extends BasePresenter<SearchNewContract.View> implements SearchNewContract.Presenter {


    /**
     * Shared request object. talk sets its question before each call and appends a user/assistant
     * pair to its history after each successful answer, so every request carries the earlier
     * turns.
     */
    private TalkRequest talkRequest = new TalkRequest();
    /**
     * Suggested questions from the latest requestNews fetch. Each fetch that returns questions
     * replaces the previous entries.
     */
    private List<String> listQuestion = new ArrayList<>();
    /**
     * Position of the next suggestion that getQuestion() returns. It is reset to 0 whenever
     * listQuestion is replaced.
     */
    private int questionIndex;

    /**
     * Returns the question most recently passed to talk, or whatever TalkRequest holds before the
     * first call.
     */
    public String getSearchContent() {
        return talkRequest.getQuestion();
    }

    @Override
    public void getQuestion(boolean requestNews) {
        // With requestNews true, questions and hot words are fetched together. With false, no
        // request is made: the view gets the next rotation of the cached pool and a null hot-word
        // list.
        if (requestNews) {
            // Single.zip waits for both responses and merges their data into one model. If either
            // request fails, onError only shows a toast and the view gets no callback.
            Single.zip(RemoteTokenRepository.getInstance().getQuestions(), RemoteTokenRepository.getInstance().getHotKeyword(), (questionResponse, hotwordResponse) -> {
                QuestionHotWordModel questionHotWordModel = new QuestionHotWordModel();
                questionHotWordModel.setQuestion(questionResponse.getData());
                questionHotWordModel.setHotWord(hotwordResponse.getData());
                return questionHotWordModel;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<QuestionHotWordModel>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(@NonNull QuestionHotWordModel questionHotWordModel) {
                    // A null or empty question list keeps the previous pool and its rotation
                    // position, so the old suggestions are still shown.
                    if (questionHotWordModel.getQuestion() != null && ListUtils.isListValued(questionHotWordModel.getQuestion())) {
                        listQuestion.clear();
                        questionIndex = 0;
                        listQuestion.addAll(questionHotWordModel.getQuestion());
                    }
                    // Hot words are reduced to their names. With no hot words the view still
                    // receives an empty list, not null.
                    List<String> listHotWord = new ArrayList<>();
                    if (questionHotWordModel.getHotWord() != null && ListUtils.isListValued(questionHotWordModel.getHotWord())) {
                        for (int i = 0; i < questionHotWordModel.getHotWord().size(); i++) {
                            listHotWord.add(questionHotWordModel.getHotWord().get(i).getName());
                        }
                    }
                    // getQuestion() runs after the pool has been replaced, so a refreshed pool
                    // always starts from its first entry.
                    mView.getQuestionSuccess(true, getQuestion(), listHotWord);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.showShort("似乎有点问题，请稍后再试");
                }
            });
        } else {
            mView.getQuestionSuccess(false, getQuestion(), null);
        }
    }

    //超过4个问题时，每次轮换取4个
    private List<String> getQuestion() {
        // Example with 6 questions: the first call returns indexes 0–3 and leaves questionIndex at
        // 4. The next call returns 4, 5, 0, 1 and leaves it at 2. With 4 or fewer questions the
        // whole pool is returned each time and questionIndex is not touched.
        List<String> list = new ArrayList<>();
        if (listQuestion.size() > 4) {
            for (int i = 0; i < 4; i++) {
                // Checking for equality is enough because the index is reset whenever listQuestion
                // is replaced, so the index never passes its size.
                if (questionIndex == listQuestion.size()) {
                    questionIndex = 0;
                }
                list.add(listQuestion.get(questionIndex++));
            }
        } else {
            list.addAll(listQuestion);
        }
        return list;
    }

    @Override
    public void talk(String searchContent, boolean showNews) {
        // The question is stored before the request is built, so getTalk sends it along with the
        // existing history. The user turn added later is built from talkRequest's question as it
        // stands when the answer arrives.
        talkRequest.setQuestion(searchContent);
        if (showNews) {
            // With showNews, the talk request and a news search for the same text (page 0, size 2)
            // are zipped. Both must succeed for onSuccess to run, and the news records are read
            // from the page result inside the zip function.
            Single.zip(RemoteTokenRepository.getInstance().getTalk(talkRequest), RemoteTokenRepository.getInstance().getSearchNews(searchContent, 0, 2), (talkResponse, newsResponse) -> {
                AnswerSearchModel answerSearchModel = new AnswerSearchModel();
                answerSearchModel.setAiAnswerBean(talkResponse.getData());
                answerSearchModel.setNewsListBean(newsResponse.getData().getRecords());
                return answerSearchModel;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<AnswerSearchModel>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(@NonNull AnswerSearchModel answerSearchModel) {
                    // A missing answer is checked before missing news. Either one fails the whole
                    // turn, shows a toast and leaves the history unchanged.
                    if (answerSearchModel.getAiAnswerBean() == null) {
                        ToastUtils.showShort("AI回答失败");
                        mView.talkFail(true);
                    } else if (answerSearchModel.getNewsListBean() == null) {
                        ToastUtils.showShort("新闻搜索失败");
                        mView.talkFail(true);
                    } else {
                        mView.talkSuccess(true, answerSearchModel.getAiAnswerBean().getAnswer(), answerSearchModel.getNewsListBean());
                        // The user turn and the answer are appended as a pair, after the view has
                        // already been given the answer.
                        talkRequest.getHistory().add(talkRequest.createUser(talkRequest.getQuestion()));
                        talkRequest.getHistory().add(talkRequest.createAssistant(answerSearchModel.getAiAnswerBean().getAnswer()));
                        //删除超过10条的首条对话
                        if (talkRequest.getHistory().size() > 10) {
                            // Removing the first entry twice drops the oldest user/assistant pair.
                            // Example: a history of 10 entries grows to 12 after a sixth exchange,
                            // and the two removals bring it back to 10.
                            talkRequest.getHistory().remove(0);
                            talkRequest.getHistory().remove(0);
                        }
                    }
                }

                // An error from either zipped request lands here. Every view callback on this path
                // passes true, matching showNews.
                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.showShort("似乎有点问题，请稍后再试");
                    mView.talkFail(true);
                }
            });
        } else {
            // Without news, only the talk request is sent. Its view callbacks pass false, and the
            // same pairwise history update and 10-entry cap apply on success.
            RemoteTokenRepository.getInstance().
                    getTalk(talkRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<AIAnswerBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(@NonNull CommonResponse<AIAnswerBean> aiAnswerBeanCommonResponse) {
                    if (aiAnswerBeanCommonResponse.getData() == null) {
                        ToastUtils.showShort("AI回答失败");
                        mView.talkFail(false);
                    } else {
                        mView.talkSuccess(false, aiAnswerBeanCommonResponse.getData().getAnswer(), null);
                        //将对话内容刷入数组
                        talkRequest.getHistory().add(talkRequest.createUser(talkRequest.getQuestion()));
                        talkRequest.getHistory().add(talkRequest.createAssistant(aiAnswerBeanCommonResponse.getData().getAnswer()));
                        //删除超过10条的首条对话
                        if (talkRequest.getHistory().size() > 10) {
                            talkRequest.getHistory().remove(0);
                            talkRequest.getHistory().remove(0);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.showShort("似乎有点问题，请稍后再试");
                    mView.talkFail(false);
                }
            });
        }
    }


}
