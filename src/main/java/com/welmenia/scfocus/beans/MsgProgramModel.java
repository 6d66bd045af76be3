/*
 * Serializable record of a programme: a current-date id, a programme id, a cover and a name, each
 * a string with a plain getter and setter.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class MsgProgramModel implements Serializable {
    /**
     * No constructor is declared, so every field starts null until its setter runs.
     */
    private String currentDateId;
    private String programmeId;
    private String programmeCover;
    private String programmeName;


    //节目封面
    public String getProgrammeCover() {
        return programmeCover;
    }

    //节目封面
    public void setProgrammeCover(String programmeCover) {
        this.programmeCover = programmeCover;
    }

    //节目名称
    public String getProgrammeName() {
        return programmeName;
    }

    //节目名称
    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public String getCurrentDateId() {
        return currentDateId;
    }

    public String getProgrammeId() {
        return programmeId;
    }

    public void setProgrammeId(String programmeId) {
        this.programmeId = programmeId;
    }

    public void setCurrentDateId(String currentDateId) {
        this.currentDateId = currentDateId;
    }
}
