/*
 * Callbacks for a user list: tapping a user, and subscribing with or without the row position.
 */
package com.welmenia.scfocus.ui.adapter.listener;

import com.welmenia.scfocus.beans.NewUserBean;

public interface UserFocusClickListener {

    /**
     * 点击事件
     */
    void onItemClick(NewUserBean userBean);

    /**
     * 关注
     */
    void onSubscribe(NewUserBean userBean);

    /**
     * Same as onSubscribe, plus the row position of the user.
     */
    void onSubscribe(NewUserBean userBean, int position);

}
