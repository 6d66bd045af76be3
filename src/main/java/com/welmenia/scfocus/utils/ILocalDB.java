/*
 * Generic contract for a locally stored record: a key, collected data and a history time, each one
 * readable and settable.
 */
package com.welmenia.scfocus.utils;

import java.sql.Date;

/**
 * Description:本地数据库
 */

public interface ILocalDB<KeyType, CollectType> {


    KeyType getKey();

    CollectType getCollectData();

    Date getHistoryTime();

    void initLocal(Object keyType);

    void setCollectData(CollectType collectData);

    void setHistory(Date date);
}
