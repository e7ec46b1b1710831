/*
 * Carries a download outcome from AdDownloadListener to AdHandler: resultCode 0 means stored, 1
 * means failed.
 */
package com.drarivik.screensavernew.business;

import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.talvelor.net.AdDownloadCallback;

final class AdMessage {
	public int resultCode = 0;
	public AdCardGroup adInfo = null;
	public AdDownloadCallback listener = null;
}
