/*
 * Dual ad group that also expires once a fixed time has passed since its timestamp was set, and
 * otherwise falls back to the ad-validity check.
 */
package com.drarivik.screensavernew.business.type;

public final class ExpiringAdCardGroup extends DualAdCardGroup {

    public ExpiringAdCardGroup() {
        super();
    }

    @Override
    public final boolean isExpired() {
        long curTime = System.currentTimeMillis();
        long createTime = getTimestamp();
        // expires 15 minutes after the timestamp was set
        if (createTime > 0 && ((curTime - createTime) > 900000L)) {
            return true;
        } else {
            return super.isExpired();
        }
    }
}
