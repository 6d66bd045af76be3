/*
 * Holds one page of system messages as a list and carries no paging counts of its own.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of system messages.
 */
public class MessageListVo implements Serializable {

    private List<MessageInfo> msgList;

    public List<MessageInfo> getMsgList() {
        return msgList;
    }
}
