/*
 * Adapts the library's notification-setting callback to the guide activity: once the activity has
 * received its 512 result, onWorkFinish skips the parent's handling and onWorkSchedule returns
 * true even if the parent would not.
 */
package com.drarivik.screensavernew.ui;

import android.app.Activity;

import com.drarivik.notificationlib.notificationhelper.NotifySettingCallback;

final class NotifyGuideCallback extends NotifySettingCallback
{
    private NotificationGuideActivity activity;

    NotifyGuideCallback(NotificationGuideActivity activity, Activity context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onWorkFinish(boolean is_timeout)
    {
        if (!this.activity.authResultReceived)
        {
            super.onWorkFinish(is_timeout);
        }
    }

    @Override
    public final boolean onWorkSchedule()
    {
        // The parent check runs first; the received flag only decides the result when the parent
        // returns false.
        return super.onWorkSchedule() || this.activity.authResultReceived;
    }
}
