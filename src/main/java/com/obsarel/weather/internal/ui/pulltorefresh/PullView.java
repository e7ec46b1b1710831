/*
 * Touch handling runs in two stages. onInterceptTouchEvent records the finger at the top and
 * claims the gesture once a downward move passes the touch slop. onTouchEvent then feeds each move
 * to pullEvent, which scrolls this container and moves between pull and release states. Every
 * state change goes through setState, which updates the header and may start a
 * SmoothScrollRunnable; lifting the finger turns RELEASE_TO_REFRESH into REFRESHING and anything
 * else into RESET. While refreshing, touches are swallowed until finishRefresh resets the state.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.obsarel.weather.R;

/**
 * A vertical pull-to-refresh container: a loading header above a refreshable view. Pulling down
 * while the view is at its top moves the header in; releasing past the header's height starts a
 * refresh and calls the PullRefreshCallback, and finishRefresh scrolls the header away again.
 * Children declared in a layout go into the refreshable view.
 */
public abstract class PullView<T extends View> extends LinearLayout {
  /**
   * Pull distance is divided by this, so the header follows the finger at half speed.
   */
  private static final float FRICTION = 2.0f;
  /**
   * Duration handed to every SmoothScrollRunnable that smoothScrollTo starts.
   */
  private static final int SCROLL_DURATION = 200;

  final Interpolator scrollInterpolator = new DecelerateInterpolator();

  private final T refreshableView;
  private final LoadingLayout headerLayout;
  private final int touchSlop;
  private State state = State.RESET;
  private PullRefreshCallback onRefreshListener;
  /**
   * The scroll in flight, stopped before a new one is posted so a new target replaces it.
   */
  private SmoothScrollRunnable currentSmoothScroll;
  private boolean beingDragged = false;
  private float lastMotionY;
  /**
   * initialMotionY is where the gesture began and fixes the pull distance; lastMotionY follows the
   * finger once dragging.
   */
  private float initialMotionY;

  public PullView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
    headerLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, a);
    a.recycle();
    // This runs during the superclass constructor, before any subclass fields are assigned, so an
    // implementation can rely only on its parameters.
    refreshableView = createRefreshableView(context, attrs);
    // super.addView is used because this class's addView sends children into the refreshable view.
    super.addView(headerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // Height 0 with weight 1 gives the refreshable view all the height left below the header.
    super.addView(refreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
  }

  protected abstract T createRefreshableView(Context context, AttributeSet attrs);

  /**
   * True when the refreshable view shows its top, so a pull down moves the header.
   */
  protected abstract boolean isReadyForPull();

  public final T getRefreshableView() {
    return refreshableView;
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Children inflated from a layout arrive here after construction and go inside the refreshable
    // view when it can hold them.
    if (refreshableView instanceof ViewGroup) {
      ((ViewGroup) refreshableView).addView(child, index, params);
    } else {
      super.addView(child, index, params);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The header sits above the visible area until it is pulled in.
    setPadding(0, -headerLayout.getMeasuredHeight(), 0, 0);
  }

  public final void setOnRefreshListener(PullRefreshCallback listener) {
    this.onRefreshListener = listener;
  }

  public final boolean isRefreshing() {
    return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
  }

  final void setHeaderScroll(int value) {
    // Negative values move the content down, bringing in the header hidden by the negative top
    // padding.
    scrollTo(0, value);
  }

  public final void finishRefresh() {
    // Calls made while not refreshing are ignored, so a call during a pull does not cancel it.
    if (isRefreshing()) {
      setState(State.RESET);
    }
  }

  private void setState(State newState) {
    // The state is stored before the switch, so the onRefresh callback already sees isRefreshing
    // as true.
    state = newState;
    switch (newState) {
      case RESET:
        beingDragged = false;
        headerLayout.reset();
        smoothScrollTo(0);
        break;
      case PULL_TO_REFRESH:
        headerLayout.pullToRefresh();
        break;
      case RELEASE_TO_REFRESH:
        headerLayout.releaseToRefresh();
        break;
      case REFRESHING:
      case MANUAL_REFRESHING:
        headerLayout.refreshing();
        // Scrolling to minus the header's content size keeps the header in view for the whole
        // refresh.
        smoothScrollTo(-headerLayout.getContentSize());
        if (onRefreshListener != null) {
          onRefreshListener.onRefresh(this);
        }
        break;
      default:
        break;
    }
  }

  private void smoothScrollTo(int scrollValue) {
    if (currentSmoothScroll != null) {
      currentSmoothScroll.stop();
    }
    int oldScrollValue = getScrollY();
    // Already at the target, no runnable is posted.
    if (oldScrollValue != scrollValue) {
      currentSmoothScroll = new SmoothScrollRunnable(this, oldScrollValue, scrollValue, SCROLL_DURATION, null);
      post(currentSmoothScroll);
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // While refreshing no gesture is intercepted, so the children get the touches.
    if (isRefreshing()) {
      return false;
    }
    int action = event.getAction();
    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      beingDragged = false;
      return false;
    }
    if (action == MotionEvent.ACTION_DOWN) {
      if (isReadyForPull()) {
        lastMotionY = initialMotionY = event.getY();
        beingDragged = false;
      }
    } else if (action == MotionEvent.ACTION_MOVE && isReadyForPull()) {
      // Only downward movement counts. With a touch slop of 8 px, a move 10 px below lastMotionY
      // starts the drag, and lastMotionY moves to that point while initialMotionY stays put.
      float diff = event.getY() - lastMotionY;
      if (diff > touchSlop) {
        lastMotionY = event.getY();
        beingDragged = true;
      }
    }
    return beingDragged;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Consuming every event keeps the header from being pulled again mid-refresh.
    if (isRefreshing()) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (isReadyForPull()) {
          // Claiming the down makes the later moves arrive here.
          lastMotionY = initialMotionY = event.getY();
          return true;
        }
        return false;
      case MotionEvent.ACTION_MOVE:
        if (beingDragged) {
          lastMotionY = event.getY();
          pullEvent();
          return true;
        }
        return false;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (beingDragged) {
          beingDragged = false;
          // Only a release past the header height starts a refresh; a shorter pull scrolls back to
          // 0.
          if (state == State.RELEASE_TO_REFRESH) {
            setState(State.REFRESHING);
          } else {
            setState(State.RESET);
          }
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  private void pullEvent() {
    // A downward pull makes initialMotionY - lastMotionY negative, and min caps upward moves at 0.
    // Start at 100 and now at 300: -200 / 2 = -100.
    int newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
    setHeaderScroll(newScrollValue);
    int headerSize = headerLayout.getContentSize();
    // With a header of 80 px, a scroll of -100 gives scale 1.25 and RELEASE_TO_REFRESH, while -40
    // gives 0.5 and PULL_TO_REFRESH. A zero size skips the whole update.
    if (newScrollValue != 0 && headerSize > 0) {
      headerLayout.onPullScale(Math.abs(newScrollValue) / (float) headerSize);
      if (Math.abs(newScrollValue) < headerSize) {
        // The state is set only on a change, so the header's transition does not repeat on every
        // move.
        if (state != State.PULL_TO_REFRESH) {
          setState(State.PULL_TO_REFRESH);
        }
      } else if (state != State.RELEASE_TO_REFRESH) {
        setState(State.RELEASE_TO_REFRESH);
      }
    }
  }
}
