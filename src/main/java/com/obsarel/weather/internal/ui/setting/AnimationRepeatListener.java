/*
 * Keeps the searching spinner turning by restarting the same animation each time it ends. This
 * stops once showIdle, showNoResult or showNetworkError sets the layout's searchDone flag.
 */
package com.obsarel.weather.internal.ui.setting;

import android.view.animation.Animation;

class AnimationRepeatListener implements Animation.AnimationListener {

  final KCitySelectLayout layout;

  final Animation animation;

  AnimationRepeatListener(KCitySelectLayout layout, Animation animation) {
    this.layout = layout;
    this.animation = animation;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (!layout.searchDone) {
      layout.searchingRefresh.startAnimation(this.animation);
    }
  }
}
