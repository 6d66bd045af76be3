/*
 * Loads data for a live screen through RemoteTokenRepository and hands the results to the attached
 * LiveContract.View. getLiving combines four requests with Single.zip. It splits the first list
 * into regular, AI and slow live groups. It then adds the live-back records, the sub-live list and
 * one video component, and delivers them as a single LiveFragmentModel. getLiveBack fetches one
 * more page of 20 live-back records. Both methods register their Disposable through addDisposable,
 * run the request on the io scheduler and call back on the Android main thread.
 */
package com.welmenia.scfocus.ui.presenter

import com.welmenia.scfocus.beans.BaseComponentBean
import com.welmenia.scfocus.beans.BaseItemBean
import com.welmenia.scfocus.beans.CommonResponse
import com.welmenia.scfocus.beans.PageModel
import com.welmenia.scfocus.beans.model.LiveDetailModel
import com.welmenia.scfocus.beans.model.LiveFragmentModel
import com.welmenia.scfocus.server.token.RemoteTokenRepository
import com.welmenia.scfocus.ui.base.BasePresenter
import com.welmenia.scfocus.ui.presenter.contract.LiveContract

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class LivePresenter : BasePresenter<LiveContract.View?>(), LiveContract.Presenter {
    /**
     * The id argument feeds only the video request, which asks for up to 50 videos. The other
     * three calls use fixed arguments, including page 0 with size 20 for live-back records.
     */
    override fun getLiving(id: String?) {
        val liveList = RemoteTokenRepository.getInstance().getLiveList(0x01)
        val liveListWithpage =
            RemoteTokenRepository.getInstance().getLiveListByPage(0x02, 0, 20)
        val subLiveList = RemoteTokenRepository.getInstance().getLiveList(0)
        val videoList = RemoteTokenRepository.getInstance().getVideoList(id, 0, 50)
        // zip emits only once all four Singles succeed. An error from any of them, or an exception
        // thrown inside the combining function such as a failed !! on a null response field, goes
        // to onError instead.
        Single.zip(
            liveList,
            liveListWithpage,
            subLiveList,
            videoList,
            Function4<CommonResponse<MutableList<LiveDetailModel?>?>?, CommonResponse<PageModel<LiveDetailModel?>?>?, CommonResponse<MutableList<LiveDetailModel?>?>?, CommonResponse<PageModel<BaseItemBean?>?>?, LiveFragmentModel> { liveResponse: CommonResponse<MutableList<LiveDetailModel?>?>?, liveBackResponse: CommonResponse<PageModel<LiveDetailModel?>?>?, subLiveResponse: CommonResponse<MutableList<LiveDetailModel?>?>?, videoResponse: CommonResponse<PageModel<BaseItemBean?>?>? ->
                val liveList = liveResponse!!.data
                val liveAiList: MutableList<LiveDetailModel?> =
                    ArrayList()
                val slowList:MutableList<LiveDetailModel?> = ArrayList()
                val list: MutableList<LiveDetailModel?> = ArrayList()
                // Split live items by their slow flag: 1 = slow live, 2 = AI live, others = regular live
                for (i in liveList!!.indices) {
                    // Every live item is stamped with status 1 before grouping, so all three
                    // groups carry that status.
                    liveList[i]!!.status = 1
                    // Example: for items whose slow values are 1, 2 and 0, the first lands in
                    // slowList, the second in liveAiList and the third in list.
                    if (liveList[i]!!.slow == 1) {
                        slowList.add(liveList[i])
                    } else if (liveList[i]!!.slow == 2) {
                        liveAiList.add(liveList[i])
                    } else {
                        list.add(liveList[i])
                    }
                }
                val bean = LiveFragmentModel()
                bean.subLiveModels = subLiveResponse!!.data
                bean.liveModels = list
                bean.aiLiveModels = liveAiList
                bean.slowLiveModels = slowList
                // liveBackResponse and its data must both be non-null, or the zip ends in onError.
                // The sub-live data itself may be null and is stored as is.
                bean.liveBacks = liveBackResponse!!.data!!.records
                var cmp: BaseComponentBean? = null
                // Video data is optional: with no response, no data or no records,
                // baseComponentBean stays null.
                if (videoResponse != null && videoResponse.data != null) {
                    val videoList = videoResponse.data!!.records
                    if (videoList != null) {
                        // Mark every video component with node item type 206, then take the first one
                        for (item in videoList) {
                            if (null != item && null != item.component) {
                                item.component!!.nodeItemType = 206
                            }
                        }
                        // Because the previous loop stamps 206 on every non-null component, this
                        // picks the component of the first item that has one. Null items and items
                        // without a component are skipped.
                        for (item in videoList) {
                            if (null != item && null != item.component) {
                                if (item.component!!.nodeItemType == 206) {
                                    cmp = item.component
                                    break
                                }
                            }
                        }
                    }
                }
                bean.baseComponentBean = cmp
                bean
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LiveFragmentModel> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the Disposable with the base presenter lets it dispose of the
                    // pending request.
                    addDisposable(d)
                }

                override fun onSuccess(t: LiveFragmentModel) {
                    // The try also covers a null mView: the NullPointerException from !!, or any
                    // exception thrown by the view callback, is printed instead of propagated.
                    try {
                        mView!!.getLivingSuccess(t)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    try {
                        mView!!.getDataFail(e.message)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * page is passed straight to the repository, with the same fixed first argument and page size
     * 20 that getLiving uses for live-back records.
     */
    override fun getLiveBack(page: Int) {
        RemoteTokenRepository.getInstance().getLiveListByPage(0x02, page, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse<PageModel<LiveDetailModel?>?>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(liveListBeanCommonResponse: CommonResponse<PageModel<LiveDetailModel?>?>) {
                    // With no view attached, the result is dropped. A response without data is
                    // reported through getDataFail with no message.
                    if (mView != null) {
                        val data = liveListBeanCommonResponse.data
                        if (data != null) {
                            mView!!.getLiveBackSuccess(data.records)
                        } else {
                            mView!!.getDataFail(null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (mView != null) {
                        mView!!.getDataFail(e.message)
                    }
                }
            })
    }
}
