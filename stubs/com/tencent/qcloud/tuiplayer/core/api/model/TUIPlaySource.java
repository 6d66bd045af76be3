// Stand-in for TUIPlayer (not served): one entry of the short-video list, with the app's own ext info. Changing the
// ext info with notify tells the page that shows this entry.
package com.tencent.qcloud.tuiplayer.core.api.model;

public class TUIPlaySource {
    /** The page showing this entry; set by the short-video view. */
    public interface ExtInfoObserver {
        void onExtInfoChanged(TUIPlaySource source);
    }

    private Object extInfo;
    private ExtInfoObserver observer;

    public Object getExtInfo() {
        return extInfo;
    }

    public void setExtInfoAndNotify(Object extInfo) {
        this.extInfo = extInfo;
        if (observer != null) observer.onExtInfoChanged(this);
    }

    public void setExtInfoObserver(ExtInfoObserver observer) {
        this.observer = observer;
    }
}
