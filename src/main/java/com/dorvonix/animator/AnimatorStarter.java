package com.dorvonix.animator;

/**
 * This runnable is posted to the target view to start the pending operations. When the
 * runnable is called, it simply tells the owner to start.
 */
class AnimatorStarter implements Runnable {
    /**
     * It is posted to the view, so startAnimation runs after every operation added earlier in the
     * same pass.
     */
    final ViewAnimatorBuilder owner;

    AnimatorStarter(ViewAnimatorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startAnimation();
    }
}
