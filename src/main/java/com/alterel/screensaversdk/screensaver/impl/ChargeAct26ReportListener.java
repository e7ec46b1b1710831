/*
 * Receives the result code of the charge activity page report that
 * ScreenSaverSharedDependImpl.report sends, and logs it when GlobalFlags.enabled is set.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.cm.kinfoc.base.KInfocBaseListener;
import com.drarivik.screensavershared.util.MLog;

class ChargeAct26ReportListener extends KInfocBaseListener{

	final ScreenSaverSharedDependImpl sharedDepend;

	ChargeAct26ReportListener(ScreenSaverSharedDependImpl sharedDepend) {
		this.sharedDepend = sharedDepend;
	}
	
	/**
	 * callback此函数，返回上报结果。
	 * 
	 * @param nCode
	 *            error code
	 */
	@Override
	public void onReportResult(int nCode) {
		// The result is only logged; no retry or state change follows.
		if ( GlobalFlags.enabled )
		MLog.d("oemboostcharge_charge_act_26 Report result:" + nCode);
	}


}
