/*
 * Turns the header image of a pull-to-refresh loading layout. While the user pulls, onPull rotates
 * the image through an image matrix as the pull grows. onRefreshing hands over to an endless
 * rotation animation, and onReset clears both so the next pull starts upright.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.obsarel.weather.R;

public class RotateLoadingLayout extends LoadingLayout {

  private final Animation rotateAnimation;
  private final Matrix matrix;

  private final boolean rotateWhilePulling;
  private float pivotX;
  private float pivotY;

  public RotateLoadingLayout(final Context context, final Mode mode,
      final Orientation scrollDirection, final TypedArray attrs) {
    super(context, mode, scrollDirection, attrs);

    // Defaults to true when the attribute is absent, which gives the proportional rotation in
    // onPull.
    rotateWhilePulling = attrs
        .getBoolean(R.styleable.PullToRefresh_obsarel_weather_ptrRotateDrawableWhilePulling, true);

    // An image matrix only takes effect with the MATRIX scale type, so this must be set before
    // onPull rotates anything.
    headerImage.setScaleType(ImageView.ScaleType.MATRIX);
    matrix = new Matrix();
    headerImage.setImageMatrix(matrix);

    // Two full turns per 1200 ms cycle, around the view's own centre, repeating until onReset
    // clears the animation.
    rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setInterpolator(animationInterpolator);
    rotateAnimation.setDuration(1200);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setRepeatMode(Animation.RESTART);
  }

  private void resetMatrix() {
    if (null != matrix) {
      matrix.reset();
      headerImage.setImageMatrix(matrix);
    }
  }

  @Override
  protected void onPullToRefresh() {

  }

  @Override
  protected void onPull(final float scaleOfLayout) {
    float angle;
    if (rotateWhilePulling) {
      // Rotation grows steadily with the pull, e.g. a scale of 0.5 gives 45 degrees.
      angle = scaleOfLayout * 90f;
    } else {
      // The image stays still for the first half of the pull and turns from 0 to 180 degrees over
      // the second half. A scale of 0.75 gives 0.75*360-180 = 90 degrees, and a scale of 0.4
      // clamps to 0.
      angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
    }

    // pivotX and pivotY are the drawable's centre, so the rotation is about the image's centre.
    final Drawable drawable = headerImage.getDrawable();
    // Without a drawable, the pivot keeps the values from the previous call.
    if (null != drawable) {
      pivotX = drawable.getIntrinsicWidth() / 2f;
      pivotY = drawable.getIntrinsicHeight() / 2f;
    }
    matrix.setRotate(angle, pivotX, pivotY);
    headerImage.setImageMatrix(matrix);
  }

  @Override
  protected void onRefreshing() {
    headerImage.startAnimation(rotateAnimation);
  }

  @Override
  protected void onReleaseToRefresh() {

  }

  @Override
  protected void onReset() {
    headerImage.clearAnimation();
    resetMatrix();
  }

  @Override
  protected int getDefaultDrawableResId() {
    return R.drawable.obsarel_weather_cmlocker_weather_location_refresh;
  }
}
