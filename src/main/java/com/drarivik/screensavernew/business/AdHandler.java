/*
 * Runs on the looper passed in by ScreenSaverAdManager, which is the main looper, so changes to
 * the ad lists and the show flag all happen on that one thread. MSG_REQUEST_NEW_AD carries an
 * AdMessage. Result 0 stores the group and reports success, and result 1 reports failure and
 * deletes the group's files. The clear, reinit and enable/disable messages map directly onto
 * manager calls or onto mShouldShowAD.
 */
package com.drarivik.screensavernew.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.talvelor.net.AdDownloadCallback;

final class AdHandler extends Handler {
	private ScreenSaverAdManager manager = null;

	AdHandler(ScreenSaverAdManager mgr, Looper l) {
		super(l);
		manager = mgr; 
	}

	@Override
	public final void handleMessage (Message msg) {
		if(null == msg) {
			return;
		}
		switch(msg.what) {
		case ScreenSaverAdManager.MSG_REQUEST_NEW_AD:
			AdMessage adMessage = (AdMessage)msg.obj;
			if(null == adMessage) {
				break;
			}
			int resultCode = adMessage.resultCode;
			AdCardGroup adInfo = adMessage.adInfo;
			AdDownloadCallback listener = adMessage.listener;
			// The group is added to its placement list before the callback runs, so a callback
			// that calls getAd can already see it.
			if(resultCode == 0) {
				manager.addAdInfo2List(adInfo);
                if (listener != null) {
                    listener.onDownloadSuccess(adInfo);
                }
			} else if(resultCode == 1) {
	            if (listener != null) {
	                listener.onDownloadFailure(adInfo);
	            }
				if(null != adInfo) {
					adInfo.deleteFiles();
				}
			}
			break;
		case ScreenSaverAdManager.MSG_CLEAR_ALL_ADINFO:
			manager.forceClearAllAdInfo();
			break;
		// Reinit empties every list first, then requests one fresh ad per placement in
		// getAvalidSourcePlaceList.
		case ScreenSaverAdManager.MSG_REINIT_ADINFO:
			manager.forceClearAllAdInfo();
			manager.initCacheData();
			break;
        case ScreenSaverAdManager.MSG_ENABLE_AD:
            manager.mShouldShowAD = true;
            break;
        case ScreenSaverAdManager.MSG_DISENABLE_AD:
            manager.mShouldShowAD = false;
            break;
		}
		super.handleMessage(msg);
	}
}
