/*
 * Marks the card as clicked, so its onResume reports a click and resets the show count, then opens
 * the download link.
 */
package com.obsarel.weather.internal.ui;

import android.view.View;

import com.obsarel.weather.utils.LinkUtils;

/**
 * 消息条卡片点击事件监听器
 */
class TipsClickListener implements View.OnClickListener {

    final TipsCard card;

    TipsClickListener(TipsCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {

        card.adClicked = true;
        LinkUtils.openLink(card.lockerDownloadUrl, card.lockerDownloadUrl, card.context);
    }
}
