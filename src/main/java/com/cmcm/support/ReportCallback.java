/*
 * Receives upload results for SupportClient. A failed upload's encoded bytes are saved to the
 * cache directory and the scheduler is asked to run. Progress is ignored.
 */
package com.cmcm.support;

import android.util.Log;

import com.cmcm.support.report.ReportListener;
import com.cmcm.support.report.ReportResult;

class ReportCallback implements ReportListener {

  final SupportClient owner;

  ReportCallback(SupportClient supportclient) {
    owner = supportclient;
  }

  @Override
  public void onFailure(ReportResult reportresult) {
    Log.w("KSupport", "report onFail");
    owner.processResult(reportresult);
    if (owner.reportScheduler != null) {
      owner.reportScheduler.schedule();
    }
  }

  @Override
  public void onProgress(long l, ReportResult reportresult) {
  }
}
