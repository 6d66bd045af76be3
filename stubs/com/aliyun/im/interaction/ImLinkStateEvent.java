// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a change of the connection state.
package com.aliyun.im.interaction;

public class ImLinkStateEvent {
    private final ImLinkState previousState;
    private final ImLinkState currentState;

    public ImLinkStateEvent(ImLinkState previousState, ImLinkState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    public ImLinkState getPreviousState() {
        return previousState;
    }

    public ImLinkState getCurrentState() {
        return currentState;
    }
}
