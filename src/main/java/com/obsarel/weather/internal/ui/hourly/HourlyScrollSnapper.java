/*
 * When run, snaps the hourly strip's horizontal scroll to the nearest 50dp item boundary. It
 * leaves the scroll unchanged when the strip is already at its far right end, where the container
 * width minus the viewport width equals scrollX.
 */
package com.obsarel.weather.internal.ui.hourly;

import com.obsarel.weather.utils.DensityUtils;

class HourlyScrollSnapper implements Runnable {

    final WeatherHourlyCardView cardView;

    HourlyScrollSnapper(WeatherHourlyCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void run() {
        int currentPos = cardView.scrollView.getScrollX();
        int lastPos = cardView.itemContainer.getMeasuredWidth() - cardView.scrollView.getMeasuredWidth();
        if (currentPos != lastPos) {
            int itemWidth = DensityUtils.dpToPx(50.0F);
            int halfWidth = itemWidth / 2;
            // Example: if 50dp is 100px and scrollX is 230, extraScroll is 30, below the half of
            // 50, so the strip scrolls back 30 to 200; at 270 it scrolls forward 30 to 300.
            int extraScroll = currentPos % itemWidth;
            if (extraScroll < halfWidth) {
                cardView.scrollView.smoothScrollBy(-extraScroll, 0);
            } else {
                cardView.scrollView.smoothScrollBy(itemWidth - extraScroll, 0);
            }
        }
    }
}
