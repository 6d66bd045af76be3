// Stand-in for Cling's PositionInfo (org.fourthline.cling, not served): the renderer's play position.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String absTime;

    public PositionInfo(String absTime) {
        this.absTime = absTime;
    }

    public String getAbsTime() {
        return absTime;
    }
}
