/*
 * Holds the id, name and cover of a programme, copied from a MsgProgramModel in the constructor.
 */
package com.welmenia.scfocus.beans.program;

import com.welmenia.scfocus.beans.MsgProgramModel;

import java.io.Serializable;

/**
 * A TV programme with catch-up; allowComment 0 turns comments off.
 */
public class Program implements Serializable {

    private String id;
    private String name;
    private String cover;
    /**
     * The constructor never sets this field, so an object built from a MsgProgramModel reports 0,
     * which means comments are off, unless deserialization fills it.
     */
    private int allowComment;

    public Program(MsgProgramModel model) {
        this.id = model.getProgrammeId();
        this.name = model.getProgrammeName();
        this.cover = model.getProgrammeCover();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getAllowComment() {
        return allowComment;
    }
}
