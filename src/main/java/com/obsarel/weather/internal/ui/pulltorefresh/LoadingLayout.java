/*
 * Builds the pull-to-refresh header by inflating the horizontal or vertical header layout into
 * itself. It then fills the image from the ptrDrawable attribute or, when that is absent, from the
 * subclass's default drawable. The public final methods are the entry points the pulling view
 * calls as the gesture moves through its states. Each one forwards to a single abstract hook, so
 * subclasses supply only the animation for pull, release, refreshing and reset.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obsarel.weather.R;

/**
 * The header shown above a PullView while it is pulled: an image that subclasses animate through
 * the state hooks.
 */
public abstract class LoadingLayout extends FrameLayout {
  /**
   * Shared by all headers; a linear interpolator makes their animations advance at a constant
   * speed.
   */
  static final Interpolator animationInterpolator = new LinearInterpolator();

  protected final ImageView headerImage;

  public LoadingLayout(final Context context, final Mode mode, final Orientation scrollDirection,
      final TypedArray attrs) {
    super(context);
    LayoutInflater.from(context).inflate(scrollDirection == Orientation.HORIZONTAL
        ? R.layout.obsarel_weather_pull_to_refresh_header_horizontal
        : R.layout.obsarel_weather_pull_to_refresh_header_vertical, this);
    headerImage = (ImageView) findViewById(R.id.obsarel_weather_pull_to_refresh_image);
    Drawable drawable = attrs.getDrawable(R.styleable.PullToRefresh_obsarel_weather_ptrDrawable);
    if (drawable == null) {
      // getDefaultDrawableResId runs inside this constructor, before the subclass's own fields are
      // initialized, so its result must not depend on them.
      drawable = context.getResources().getDrawable(getDefaultDrawableResId());
    }
    headerImage.setImageDrawable(drawable);
  }

  public final int getContentSize() {
    // This is the header's current height, which is 0 until the header has been laid out.
    return getHeight();
  }

  public final void pullToRefresh() {
    onPullToRefresh();
  }

  public final void onPullScale(float scaleOfLayout) {
    onPull(scaleOfLayout);
  }

  public final void refreshing() {
    onRefreshing();
  }

  public final void releaseToRefresh() {
    onReleaseToRefresh();
  }

  public final void reset() {
    onReset();
  }

  protected abstract void onPullToRefresh();

  protected abstract void onPull(float scaleOfLayout);

  protected abstract void onRefreshing();

  protected abstract void onReleaseToRefresh();

  protected abstract void onReset();

  protected abstract int getDefaultDrawableResId();
}
