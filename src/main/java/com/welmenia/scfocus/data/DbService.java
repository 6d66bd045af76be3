/*
 * Lazy singleton that fetches seven DAOs from DaoProvider once, in its constructor, and hands them
 * out through getters. Because the references are cached here, a later DaoProvider.clear() does
 * not reach them. This service keeps returning the instances obtained at first use.
 */
package com.welmenia.scfocus.data;

import com.welmenia.scfocus.data.dao.FastNewsDao;
import com.welmenia.scfocus.data.dao.LikeHistoryDao;
import com.welmenia.scfocus.data.dao.NewCollectionDao;
import com.welmenia.scfocus.data.dao.PlayBackDao;
import com.welmenia.scfocus.data.dao.ScanHistoryDao;
import com.welmenia.scfocus.data.dao.SearchHistoryDao;
import com.welmenia.scfocus.data.dao.SubscribeLiveDao;

public class DbService {
    private static DbService sInstance;
    private SearchHistoryDao mSearchHistoryDao;
    private ScanHistoryDao mScanHistoryDao;
    private SubscribeLiveDao mSubscribeLiveDao;
    private LikeHistoryDao mLikeHistoryDao;
    private FastNewsDao mFastNewsDao;
    private PlayBackDao mPlayBackDao;
    private NewCollectionDao mNewCollectionDao;

    /**
     * Each getDao call may construct its DAO reflectively and throws IllegalStateException on
     * failure. That exception propagates out of getInstance and leaves sInstance null, so a later
     * call tries again.
     */
    private DbService() {
        mSearchHistoryDao = DaoProvider.getInstance().getDao(SearchHistoryDao.class);
        mScanHistoryDao = DaoProvider.getInstance().getDao(ScanHistoryDao.class);
        mSubscribeLiveDao = DaoProvider.getInstance().getDao(SubscribeLiveDao.class);
        mLikeHistoryDao = DaoProvider.getInstance().getDao(LikeHistoryDao.class);
        mFastNewsDao = DaoProvider.getInstance().getDao(FastNewsDao.class);
        mPlayBackDao = DaoProvider.getInstance().getDao(PlayBackDao.class);
        mNewCollectionDao = DaoProvider.getInstance().getDao(NewCollectionDao.class);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DbService getInstance() {
        if (sInstance == null) {
            sInstance = new DbService();
        }
        return sInstance;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return mSearchHistoryDao;
    }

    public ScanHistoryDao getScanHistoryDao() {
        return mScanHistoryDao;
    }

    public SubscribeLiveDao getSubscribeLiveDao() {
        return mSubscribeLiveDao;
    }

    public LikeHistoryDao getLikeHistoryDao() {
        return mLikeHistoryDao;
    }

    public FastNewsDao getFastNewsDao() {
        return mFastNewsDao;
    }

    public PlayBackDao getPlayBackDao() {
        return mPlayBackDao;
    }

    /**
     * Returns the reference fetched in the constructor; no lookup happens per call.
     */
    public NewCollectionDao getNewCollectionDao() {
        return mNewCollectionDao;
    }
}
