package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageHistoryModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HistoryContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Title: HistoryAllPresenter.java
 * @Package com.welmenia.scfocus.ui.presenter
 */
public class HistoryAllPresenter extends BasePresenter<HistoryContract.View> implements  HistoryContract.Presenter{

    /**
     * Reads one page of scan history of the given type from the local database, synchronously on
     * the calling thread.
     */
    @Override
    public void getHistory(ItemTypeEnum type, int page, int offset) {
        // The DAO takes offset before page, the reverse of this method's parameter order.
        List<ScanHistoryModel> historyListDB = DbService.getInstance().getScanHistoryDao()
                .queryData(offset,page, type.getValue());
        List<PageHistoryModel<ScanHistoryModel>> history = new ArrayList<>();
        // The formatters are created per call because SimpleDateFormat is not thread-safe. The
        // weekday name follows the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat weekSDF = new SimpleDateFormat("EEEE");
        // Holds the previous row's day key; empty means no row has been seen yet. A later page
        // starts from the last row of the page before it, so a page that opens a new day gets its
        // header row.
        String pre = "";
        if (offset > 0) {
            for (ScanHistoryModel before : DbService.getInstance().getScanHistoryDao().queryData(offset - 1, 1, type.getValue())) {
                pre = sdf.format(before.getUpdateTime()) + " " + weekSDF.format(before.getUpdateTime());
            }
        }
        for(ScanHistoryModel item : historyListDB) {
            PageHistoryModel<ScanHistoryModel> historyPageModel = new PageHistoryModel<>();
            // Each row is copied field by field into a new model, so the view never receives the
            // instances the DAO returned.
            ScanHistoryModel scanHistoryModel = new ScanHistoryModel();
            scanHistoryModel.setNewsId(item.getNewsId());
            scanHistoryModel.setNewsTitle(item.getNewsTitle());
            scanHistoryModel.setNewsImage(item.getNewsImage());
            scanHistoryModel.setType(item.getType());
            scanHistoryModel.setNewsType(item.getNewsType());
            scanHistoryModel.setNewsUrl(item.getNewsUrl());
            scanHistoryModel.setCreateTime(item.getCreateTime());
            scanHistoryModel.setUpdateTime(item.getUpdateTime());
            scanHistoryModel.setCommentNum(item.getCommentNum());
            historyPageModel.setItem(scanHistoryModel);
            history.add(historyPageModel);
            Date nowTime = item.getUpdateTime();
            // Day key made of the date plus the weekday name.
            String time = sdf.format(nowTime) + " " + weekSDF.format(nowTime);
            // The first row of a day goes in twice: the adapter shows the first copy as the day
            // header (date only) and the second as the row.
            if(!pre.equals(time)) {
                history.add(historyPageModel);
            }
            pre = time;
        }
        mView.getHistorySuccess(history);
    }

    @Override
    public void delHistory(ItemTypeEnum type, String newsId) {

    }
}
