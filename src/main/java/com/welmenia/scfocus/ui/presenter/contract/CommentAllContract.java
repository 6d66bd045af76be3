package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface CommentAllContract {
    interface View extends BaseView {
        /**
         * Delivers two lists of different element types at once. getMoreComment carries only one
         * list.
         */
        void getCommentSuccess(List<NewsCommentBean> newsCommentBeans, List<NewAllCommentsListVo> hotComments);

        void getCommentFail();

        void commentSuccess();

        void commentFail(String str);

        void getMoreComment(List<NewAllCommentsListVo> myComments);
    }

    interface Presenter {
        /**
         * 获取评论
         *
         * @param dataType 数据类型
         * @param pageNum  页数
         * @param pageSize 一页条数
         * @param dataId   数据id
         */
        void getMyComment(int dataType, int pageNum, int pageSize, String dataId);

        void getHotComment(int dataType, int pageNum, int pageSize, String dataId);

        /**
         * The short overload sends a plain comment. The long one adds the parent comment and the
         * comment replied to.
         */
        void sendComment(String itemId, int itemType, String content);

        void sendComment(String parentCommentId, String replyId, String itemId, int itemType, String content);

    }
}
