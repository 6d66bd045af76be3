package com.welmenia.scfocus.beans.program;

import java.io.Serializable;

/**
 * A day of a programme's catch-up, date as yyyy-MM-dd.
 */
public class ProgramDate implements Serializable {

    private String id;
    private String date;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
