/*
 * Asks the user to confirm a report in a yes/cancel dialog and, on yes, sends a TipOffRequest
 * built from the given id and type on a new ReportThread. One shared instance is created when the
 * class loads.
 */
package com.welmenia.scfocus.widget;

import android.app.Activity;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.request.TipOffRequest;
import com.welmenia.scfocus.server.thread.ReportThread;
import com.welmenia.scfocus.ui.dialog.AskDialog;

/**
 * Description: 统一上报申请
 */
public class ReportHelper {

    private static ReportHelper ourInstance = new ReportHelper();

    private ReportHelper() {
    }

    public static ReportHelper getInstance() {
        return ourInstance;
    }

    /**
     * 显示上报弹窗
     *
     * @param activity
     * @param reportId
     * @param reportType
     */
    public void showReportDialog(Activity activity, final String reportId, final int reportType) {

        final AskDialog dialog = new AskDialog(activity, activity.getString(R.string.text_report_tips));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                TipOffRequest request = new TipOffRequest(reportId, reportType);
                // Each confirmation starts its own thread, and nothing here waits for it or
                // reports its result.
                new ReportThread(request).start();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();

    }
}
