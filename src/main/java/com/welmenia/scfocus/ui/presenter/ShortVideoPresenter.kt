/*
 * Fetches pages of short videos and passes them to the attached ShortVideoContract.View. The page
 * to load comes from a counter held in the ConstantHolder singleton. That counter is advanced
 * before the request is made, so it moves forward even when the request fails. Each response is
 * flattened to its short-video beans, each carrying its packet's scm value.
 */
package com.welmenia.scfocus.ui.presenter

import com.welmenia.scfocus.application.ConstantHolder
import com.welmenia.scfocus.beans.CommonResponse
import com.welmenia.scfocus.beans.ShortVideoPacketBean
import com.welmenia.scfocus.server.token.RemoteTokenRepository
import com.welmenia.scfocus.ui.base.BasePresenter
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoContract

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ShortVideoPresenter : BasePresenter<ShortVideoContract.View?>(), ShortVideoContract.Presenter {
    override fun getShortVideo(pageNum: Int) {
        val pos = ConstantHolder.getInstance().shortVideoPagePos
        // Example: with the counter at 3, this call requests page 3 with size 20 and leaves the
        // counter at 4 for the next call.
        ConstantHolder.getInstance().shortVideoPagePos = pos + 1
        RemoteTokenRepository.getInstance().getShortVideos(pos, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse<MutableList<ShortVideoPacketBean?>?>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: CommonResponse<MutableList<ShortVideoPacketBean?>?>) {
                    if (null != data.data) {
                        mView!!.getShortVideoSuccess(
                            data.data?.mapNotNull { item ->
                                item?.shortVideoBean?.apply {
                                    this@apply.scm = item.scm
                                }
                                item?.shortVideoBean
                            }
                        )
                    } else {
                        // A response whose data is null goes to the failure callback rather than
                        // the success one.
                        mView!!.getShortVideoFail("")
                    }
                }

                override fun onError(e: Throwable) {
                    mView!!.getShortVideoFail(e.message)
                }
            })
    }
}
