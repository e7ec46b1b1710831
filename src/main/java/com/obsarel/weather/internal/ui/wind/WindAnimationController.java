/*
 * A single process-wide instance holds a wind speed string, a running flag, a view position and
 * weakly referenced listeners. It forwards start, stop, bitmap reload and bitmap recycle calls to
 * those listeners. setWindSpeed reduces the input to an integer string. startAnimation parses that
 * string, maps it through toBeaufort to a per-frame rotation step, and passes the step to each
 * live listener. Start and stop act only when the running flag changes, so repeated calls do
 * nothing. The view position is written by the card's layout callback and read by its scroll
 * callback.
 */
package com.obsarel.weather.internal.ui.wind;

import android.graphics.Point;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WindAnimationController {
    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static WindAnimationController instance;

    /**
     * A raw list of WeakReference to WindAnimationListener; cleared references are skipped when
     * iterating but never removed.
     */
    private List listeners;
    private boolean isRunning;
    private String windSpeed;
    private Point viewSize;

    private WindAnimationController() {
        listeners = new ArrayList();
        viewSize = new Point();
    }

    /**
     * Maps an integer speed to the degrees a listener rotates per frame. For example, 3 gives 2, 7
     * gives 5.5, anything above 8 gives 6.5, and zero or negative gives 0.
     */
    private float toBeaufort(float speed) {
        float value = 0f;
        if (speed <= 0) {
            value = 0;
        } else if (speed <= 1) {
            value = 0.5f;
        } else if (speed <= 2) {
            value = 1f;
        } else if (speed <= 3) {
            value = 2f;
        } else if (speed <= 4) {
            value = 3f;
        } else if (speed <= 5) {
            value = 4f;
        } else if (speed <= 6) {
            value = 5f;
        } else if (speed <= 7) {
            value = 5.5f;
        } else if (speed <= 8) {
            value = 6f;
        } else {
            value = 6.5f;
        }
        return value;
    }

    public static WindAnimationController getInstance() {
        if (instance == null) {
            instance = new WindAnimationController();
        }
        return instance;
    }

    /**
     * 把字符串转换成整型
     * 
     * @param num
     *            待转换的字符串
     * @return 数字
     */
    private int parseSpeed(String num) {
        // Text that is not an integer, such as "3.5" or null, yields 0.
        int iN = 0;
        try
        {
            iN = Integer.valueOf(num);
        } catch (NumberFormatException e) {
        }
        return iN;
    }

    public void setViewSize(int width, int height) {
        viewSize.set(width, height);
    }

    public void addListener(WindAnimationListener listener) {
        if (listener != null) {
            // If the animation is already running, the new listener gets the current step at once
            // rather than at the next start.
            listeners.add(new WeakReference(listener));
            if (isRunning) {
                listener.animateRotation(toBeaufort(parseSpeed(windSpeed)));
            }
        }
    }

    /**
     * 设置风力
     * 
     * @param speed
     *            风力
     */
    public void setWindSpeed(String speed) {
        // For a range, only the text after the first "~" is kept, and any decimal part is cut off.
        // For example, "3~5.8" becomes "5", and "3~" becomes empty, fails isNumeric and stores
        // "0". Null or empty input also stores "0".
        if (TextUtils.isEmpty(speed)) {
            windSpeed = "0";
        } else {
            //减去波浪线 
            if (speed.contains("~")) {
                int lastIndex = speed.lastIndexOf("~");
                if (lastIndex < speed.length()) {
                    speed = speed.substring(speed.indexOf("~")+1);
                }
            }
            if (!isNumeric(speed)) {
                windSpeed = "0";
            } else {
                if (speed.contains(".")) {
                    speed = speed.substring(0,speed.indexOf("."));
                    windSpeed = speed;
                } else {
                    windSpeed = speed;
                }
            }
        }
    }

    public void startAnimation() {
        // A speed changed while the animation is running does not reach listeners until a stop and
        // a new start.
        if (!isRunning) {
            isRunning = true;
            int speed  = parseSpeed(windSpeed);
            float beaufort_scale = toBeaufort(speed);
  
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                WeakReference ref = (WeakReference) i.next();
                WindAnimationListener listener = (WindAnimationListener) ref
                        .get();
                if (listener != null) {
                    listener.animateRotation(beaufort_scale);
                }
            }
        }
    }

    public boolean isNumeric(String str) {
        // The pattern must match the whole string, and it is checked after any range has been
        // trimmed.
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void stopAnimation() {
        // Listeners are told to stop only on a change from running to stopped.
        if (isRunning) {
            isRunning = false;
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                WeakReference ref = (WeakReference) i.next();
                WindAnimationListener listener = (WindAnimationListener) ref
                        .get();
                if (listener != null) {
                    listener.stopAnimation();
                }
            }
        }
    }

    /**
     * Only listeners that are WindView instances are reloaded; other listener types are left
     * alone.
     */
    public void reloadBitmaps() {
        WindAnimationListener listener;
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            WeakReference ref = (WeakReference) i.next();
            if (ref != null) {
                listener = (WindAnimationListener) ref.get();
                if (listener != null && listener instanceof WindView) {
                    ((WindView) listener).reloadBitmaps();
                }
            }
        }
    }

    public void recycleBitmaps() {
        WindAnimationListener listener;
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            WeakReference ref = (WeakReference) i.next();
            if (ref != null) {
                listener = (WindAnimationListener) ref.get();
                if (listener != null && listener instanceof WindView) {
                    ((WindView) listener).recycleBitmaps();
                }
            }
        }
    }

    /**
     * Returns the stored Point itself, so changes by a caller alter the shared value.
     */
    public Point getViewSize() {
        return viewSize;
    }
}
