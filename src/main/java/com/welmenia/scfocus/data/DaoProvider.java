/*
 * Process-wide singleton caching one DAO per DAO class, each made on first request by its public
 * no-argument constructor. clear() calls DataBaseHelper.release() and empties the cache, so later
 * getDao calls build new instances. Synchronized methods guard the shared map.
 */
package com.welmenia.scfocus.data;

import com.welmenia.scfocus.data.dao.BaseDao;

import java.util.HashMap;
import java.util.Map;

public class DaoProvider {

    private Map<Class, BaseDao> mDaoMap;
    private static DaoProvider ourInstance = new DaoProvider();

    public static synchronized DaoProvider getInstance() {
        if (ourInstance == null) {
            ourInstance = new DaoProvider();
        }
        return ourInstance;
    }

    private DaoProvider() {
        mDaoMap = new HashMap<>();
    }

    public synchronized void clear() {
        DataBaseHelper.release();
        mDaoMap.clear();
    }

    /**
     * Creation failures, such as a missing no-argument constructor, are rethrown as
     * IllegalStateException carrying the class and the cause's message.
     */
    public synchronized <T extends BaseDao> T getDao(Class<T> clazz) {
        boolean daoContain = mDaoMap.containsKey(clazz);
        if (!daoContain) {
            try {
                BaseDao daoTemp = clazz.newInstance();
                mDaoMap.put(clazz, daoTemp);
            } catch (Exception e) {
                throw new IllegalStateException("创建dao失败:" + clazz + " e.getMessage():  " + e.getMessage());
            }
        }
        // The unchecked cast holds because each entry is stored under the class object of its own
        // instance.
        return (T) mDaoMap.get(clazz);
    }
}
