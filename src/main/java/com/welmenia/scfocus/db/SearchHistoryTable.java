package com.welmenia.scfocus.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Words searched on the old search page (xUtils table "search_history"), oldest row first.
 */
@Table(name = "search_history")
public class SearchHistoryTable {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "searchWord")
    private String searchWord;

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
