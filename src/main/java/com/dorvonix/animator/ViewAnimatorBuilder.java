package com.dorvonix.animator;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps state on active animators and the properties they're animating.
 * Properties are identified by single bit flags (1 to 512).
 */
abstract class ViewAnimatorBuilder extends ViewPropertyAnimator {
    // The target view
    final WeakReference viewRef;
    // Util object that we use to access animatable properties on a view
    private final AnimatorProxy proxy;

    // Keeps track of operations that will be run on animator start. These will be cleared
    // if cancelled.
    ArrayList pendingOps = new ArrayList();
    // Keeps track of currently active animators (in case cancel is called). This is
    // needed to keep the animators from being garbage collected while running, and for later
    // canceling. Key is the animator, value is the bundle of its properties and operations.
    HashMap activeAnimators =
            new HashMap();

    // Attributes set on animator before it is started
    private long startDelay = 0;
    /**
     * These flags let startAnimation leave the animator's own start delay, duration and
     * interpolator untouched unless a setter was called.
     */
    private boolean hasStartDelay = false, hasDuration = false, hasInterpolator = false;
    private long duration;
    private Interpolator interpolator;

    // Client listener that the animator events are passed on to
    AnimatorListener listener =
            null;
    // 监听器 , 动画余动画的代理
    private ListenerProxy listenerProxy = new ListenerProxy(this);
    // Starts the pending operations
    private Runnable startRunnable = new AnimatorStarter(this);

    /**
     * Only a weak reference to the view is kept, so this builder never keeps the view alive. Every
     * use checks get() for null.
     */
    ViewAnimatorBuilder(View target) {
        this.viewRef = new WeakReference(target);
        proxy = AnimatorProxy.wrap(target);
    }

    /**
     * Animates the specified property from its current value to toValue.
     */
    // 核心方法
    private void animateProperty(int constantName, float toValue) {
        // 根据 constantName ==> specific propertyGet
        float fromValue = getPropertyValue(constantName);
        // The delta is stored instead of the target, so each frame sets fromValue + delta *
        // fraction. From 10 to 30 stores delta 20, and fraction 0.5 gives 20.
        addOperation(constantName, fromValue, toValue - fromValue);
    }

    /**
     * Takes the property away from running animators before queueing it, so an older animator
     * stops driving a property that a newer call now animates.
     */
    private void addOperation(int property, float startValue, float byValue) {
        if (activeAnimators.size() > 0) {

            Animator animatorToCancel = null;

            Set animatorSet = activeAnimators.keySet();
            Iterator animatorIterator = animatorSet.iterator();
            while (animatorIterator.hasNext()) {
                Animator runningAnimator = (Animator) animatorIterator.next();
                PropertyBundle bundle =
                        (PropertyBundle) activeAnimators.get(runningAnimator);
                // The search stops at the first animator whose bundle reports the property and is
                // left with a mask of zero.
                if (bundle.cancel(property) && bundle.propertyMask == 0) {
                    animatorToCancel = runningAnimator;
                    break;
                }
            }

            // Cancel the running animator that is left without any property
            if (animatorToCancel != null) {
                // Cancelling after the loop keeps any map change made by listener callbacks away
                // from the live iterator.
                animatorToCancel.cancel();
            }
        }
        PropertyOperation op = new PropertyOperation(property, startValue, byValue);
        pendingOps.add(op);

        // This is a hack to ensure that the animation only starts if it's not immediately canceled.
        // Think of it as a post on the UI thread that can also be removed on the UI thread in
        // case someone calls cancel() right after calling the animate* methods. In that case, the
        // pending operation should be removed so that the animation really doesn't start.
        // 这是一个黑客来确保动画更新.
        View target = (View) viewRef.get();
        if (target != null) {
            // Removing before posting keeps only one start pending, so several animate calls in
            // the same frame share one animator.
            target.removeCallbacks(startRunnable);
            // 然后 将启动特定的操作, start动画
            target.post(startRunnable);
        }
    }

    // Sets the value for the specified property, using the corresponding setter on AnimatorProxy.
    // 设置 值
    final void setPropertyValue(int propertyConstant, float value) {
        // Constants other than the ten single bits are ignored. Setter and getter call different
        // proxy methods for the same constant (1 sets with i but reads with k), so both switches
        // must stay paired.
        switch (propertyConstant) {
            case 1:
                proxy.setTranslationX(value);
                break;
            case 2:
                proxy.setTranslationY(value);
                break;
            case 4:
                proxy.setScaleX(value);
                break;
            case 8:
                proxy.setScaleY(value);
                break;
            case 16:
                proxy.setRotation(value);
                break;
            case 32:
                proxy.setRotationX(value);
                break;
            case 64:
                proxy.setRotationY(value);
                break;
            case 128:
                proxy.setX(value);
                break;
            case 256:
                proxy.setY(value);
                break;
            case 512:
                proxy.setAlpha(value);
                break;
        }
    }

    /**
     * Starts a ValueAnimator for all pending operations, with the start delay, duration,
     * listener and interpolator that were set.
     * 设置开始时间，动画时间， 监听器，插值器
     */
    final void startAnimation() {
        // 创建 一个新的 动画
        ValueAnimator animator =
                ValueAnimator.ofFloat(new float[]{1.0f});
        // Copying and then clearing gives these operations to this animator alone. Calls made
        // after this point queue for the next animator.
        ArrayList ops = (ArrayList) pendingOps.clone();
        pendingOps.clear();
        int propertyMask = 0;
        int propertyCount = ops.size();
        for (int i = 0; i < propertyCount; ++i) {
            PropertyOperation op = (PropertyOperation) ops.get(i);
            // The mask ORs the bits. Operations for 1 and 64 give 65, and a repeated bit adds
            // nothing.
            propertyMask |= op.property;
        }
        // Registering before start means update callbacks always find a bundle. The map entry also
        // keeps the animator reachable while it runs.
        activeAnimators.put(animator, new PropertyBundle(propertyMask, ops));
        animator.addUpdateListener((AnimatorUpdateListener) listenerProxy);
        animator.addListener((AnimatorListener) listenerProxy);
        // 设置此动画的开始延迟。 即从动画开始到值开始改变之间的时间。
        if (hasStartDelay) {
            animator.setStartDelay(startDelay);
        }

        if (hasDuration) {
            // 设置动画的时长
            animator.setDuration(duration);
        }
        if (hasInterpolator) {
            // 设置用于计算动画中动画值的时间插值器。
            animator.setInterpolator(interpolator);
        }

        // With nothing pending, an animator still starts, with mask 0 and no operations.
        animator.start();
    }

    // 得到属性的值
    private float getPropertyValue(int constantName) {
        // Unknown constants read as 0.
        float v = 0;
        switch (constantName) {
            case 1:
                v = proxy.getTranslationX();
                break;
            case 2:
                v = proxy.getTranslationY();
                break;
            case 4:
                v = proxy.getScaleX();
                break;
            case 8:
                v = proxy.getScaleY();
                break;
            case 16:
                v = proxy.getRotation();
                break;
            case 32:
                v = proxy.getRotationX();
                break;
            case 64:
                v = proxy.getRotationY();
                break;
            case 128:
                v = proxy.getX();
                break;
            case 256:
                v = proxy.getY();
                break;
            case 512:
                v = proxy.getAlpha();
                break;
        }
        return v;
    }

    // Also ensures that startDelay is not negative.
    @Override
    public ViewPropertyAnimator setStartDelay(long startDelay) {
        // Zero is allowed. Only a negative delay is rejected.
        if (startDelay < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    startDelay);
        }
        this.hasStartDelay = true;
        this.startDelay = startDelay;
        return this;
    }

    /**
     * Each value setter queues one property by its bit and animates from the view's current value.
     */
    @Override
    public ViewPropertyAnimator translationX(float value) {
        animateProperty(1, value);
        return this;
    }


    @Override
    public void start() {
        // Starts now with whatever is pending. The starter posted by addOperation stays queued and
        // runs later on its own.
        startAnimation();
    }

    // Also ensures that duration is not negative.
    @Override
    public ViewPropertyAnimator setDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    duration);
        }
        this.hasDuration = true;
        this.duration = duration;
        return this;
    }

    @Override
    public ViewPropertyAnimator setListener(AnimatorListener listener) {
        // Null is accepted. ListenerProxy checks for null before forwarding.
        this.listener = listener;
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationY(float value) {
        animateProperty(64, value);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationY(float value) {
        animateProperty(2, value);
        return this;
    }

    @Override
    public ViewPropertyAnimator alpha(float value) {
        animateProperty(512, value);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleX(float value) {
       animateProperty(4, value);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleY(float value) {
        animateProperty(8, value);
        return this;
    }

    /**
     * Cancels all running animators and drops the pending operations.
     */
    @Override
    public void cancel() {
        if (activeAnimators.size() > 0) {
            HashMap tempAnimatorMap = (HashMap) activeAnimators.clone();
            // Gotta clone because the map can be concurrently modified by this op
            Set animatorSet = tempAnimatorMap.keySet();
            Iterator animatorIterator = animatorSet.iterator();
            while (animatorIterator.hasNext()) {
                Animator animator = (Animator) animatorIterator.next();
                animator.cancel();
            }
        }
        // Clearing the queue and removing the posted starter together mean operations queued in
        // this frame never start.
        pendingOps.clear();
        View v = (View) viewRef.get();
        if (v != null) {
            v.removeCallbacks(startRunnable);
        }
    }
}
