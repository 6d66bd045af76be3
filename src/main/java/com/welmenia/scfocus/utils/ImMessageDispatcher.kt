/*
 * Routes live-room instant messages to the screen of a LiveDetailNewActivity. switchImMessage
 * reads the message type and either passes the JSON payload to a parser or toggles the lottery
 * entry itself. Comments become danmaku plus a chat-list entry that raises the activity's comment
 * count. Chat-room messages go to the live-room fragment. Gift messages show a sender banner and
 * play a one-shot PAG animation from assets. Every handler touches the activity's views, so calls
 * must come on the thread that owns them.
 */
package com.welmenia.scfocus.utils

import android.view.View
import com.google.gson.JsonElement
import com.welmenia.scfocus.beans.LiveCommentModel
import com.welmenia.scfocus.beans.LiveGiFData
import com.welmenia.scfocus.beans.NewsCommentBean
import com.welmenia.scfocus.beans.PushCommentSocketModel
import com.welmenia.scfocus.beans.PushContent
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel
import com.welmenia.scfocus.ui.activity.LiveDetailNewActivity
import org.libpag.PAGView

class ImMessageDispatcher constructor(val ld: LiveDetailNewActivity) {
    /**
     * 分发消息，根据不同消息类型做不同的处理
     */
    fun switchImMessage(liveCommentModel: LiveCommentModel) {
        //空消息
        if (liveCommentModel.data == null) return

        // Types not listed here, such as 1, 4 or 5, fall to the empty else branch and are dropped.
        when (liveCommentModel.type) {
            2 -> {
                userComment(liveCommentModel)
            }
            3 -> {
                chatRoom(liveCommentModel)
            }
            // 显示抽奖入口
            6 -> {
                ld.binding.ivLottery.visibility = View.VISIBLE
                // draw mirrors the entry's visibility on the detail model: 1 when shown, 0 when
                // hidden (type 7). It is skipped if the model is null.
                ld.mLiveDetailModel?.draw = 1
            }
            // 隐藏抽奖入口
            7 -> {
                ld.binding.ivLottery.visibility = View.GONE
                ld.mLiveDetailModel?.draw = 0
            }
            // 礼物动画，全屏时不播放
            8 -> {
                // return leaves the whole dispatch, so a gift arriving in full screen or with
                // isShowAmine false is discarded, not queued.
                if (ld.binding.player.uiController.isFullScreen) return
                if (!ld.isShowAmine) return
                showAnim(liveCommentModel)
            }
            else -> {
            }
        }
    }

    private fun userComment(liveCommentModel: LiveCommentModel) {
        // data is cast to JsonElement, so any other payload type throws ClassCastException; !!
        // throws if Gson yields null.
        val commentModel = GsonUtil.getGson().fromJson(
            liveCommentModel.data as JsonElement, NewsCommentBean::class.java
        )!!
        // Danmaku is shown only for comments with text whose allowDanmu is exactly 1; the
        // chat-list entry below is added either way.
        if (commentModel.content != null&&commentModel.allowDanmu==1) {
                ld.binding.player.uiController.submitDanmaku(commentModel.content)
        }
        // A missing userName falls back to nickName, so the list has a name to display.
        if (commentModel.user.userName == null) {
            commentModel.user.userName = commentModel.user.nickName
        }
        val dataList: MutableList<NewsCommentBean> = ArrayList()
        dataList.add(commentModel)
        // Without a chat-room fragment, the comment is neither listed nor counted.
        if (ld.mChatRoomFragment != null) {
            ld.mChatRoomFragment!!.addDatas(dataList)
            ld.mCommentNum+=dataList.size
            ld.setCommentNum()
        }
    }

    private fun showAnim(liveCommentModel: LiveCommentModel) {
        val giFData: LiveGiFData = GsonUtil.getGson().fromJson(
            liveCommentModel.data as JsonElement, LiveGiFData::class.java
        )
        val binding = ld.binding
        // Only one gift animation runs at a time: while pagGift is visible, a new gift is dropped
        // before its banner is added.
        if (binding.pagGift.visibility == View.VISIBLE) return
        val socketModel = PushCommentSocketModel()
        binding.rlSocketMsgGift.visibility = View.VISIBLE
        socketModel.data = PushContent()
        socketModel.data.giftId = giFData.giftId
        // Unlike userComment, this overwrites userName with nickName unconditionally, even with
        // null; nothing happens when user is null.
        giFData.user?.userName = giFData.user?.nickName
        socketModel.data.user = giFData.user

        // The banner is added before the asset check, so a gift without an animation file still
        // shows its banner.
        binding.rlSocketMsgGift.addMsgView(ld, socketModel, true)
        // For giftId 12 this gives pag/gift_12.pag.
        val fileName = "pag/gift_" + socketModel.data.giftId + ".pag"
        if (!isAssetFileExists(ld, fileName)) {
            binding.pagGift.visibility = View.GONE
            return
        }
        binding.pagGift.setPagRes(fileName)

        // The animation plays once; the end callback hides pagGift, which lets the next gift pass
        // the visibility check above.
        binding.pagGift.setLoop(false)
        binding.pagGift.visibility = View.VISIBLE
        binding.pagGift.start()
        binding.pagGift.getPagView().addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView?) {
            }

            override fun onAnimationEnd(pagView: PAGView?) {
                binding.pagGift.visibility = View.GONE
            }

            override fun onAnimationCancel(pagView: PAGView?) {
            }

            override fun onAnimationRepeat(pagView: PAGView?) {
            }

            override fun onAnimationUpdate(pagView: PAGView?) {
            }

        })
    }

    /**
     * 聊天室消息
     */
    private fun chatRoom(liveCommentModel: LiveCommentModel) {
        // Unlike the other handlers, this one serialises data with toString and parses the text;
        // isEdit is passed through to the fragment.
        val commentModel: LiveRoomCommentModel? = GsonUtil.getGson().fromJson(
            liveCommentModel.data.toString(), LiveRoomCommentModel::class.java
        )
        if (commentModel != null) {
            ld.mLiveRoomFragment?.addData(commentModel, liveCommentModel.isEdit)
        }

    }

}
