/*
 * Posted as a Runnable, it hands the owner card's curve view six-element copies of the high and
 * low temperatures, zero-padded if shorter, plus the animation flag.
 */
package com.obsarel.weather.internal.ui;

import java.util.Arrays;

class CurveUpdateTask implements Runnable {
	final int[] highs;
	final int[] lows;
	final boolean animated;
	final WeeklyWeatherCard owner;

	CurveUpdateTask(WeeklyWeatherCard owner, int[] highs, int[] lows, boolean animated) {
		this.owner = owner;
		this.highs = highs;
		this.lows = lows;
		this.animated = animated;
	}

	@Override
	public final void run() {
		owner.curveView.setData(Arrays.copyOf(highs, 6), Arrays.copyOf(lows, 6), animated);
	}
}
