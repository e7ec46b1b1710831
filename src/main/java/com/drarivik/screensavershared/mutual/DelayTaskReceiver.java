/*
 * Receives the alarm broadcast armed by CloudConfigFetcher.scheduleAlarm; on a matching action it
 * queues another fetch and arms the next alarm, so fetches keep repeating.
 */
package com.drarivik.screensavershared.mutual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 延时任务 */
final class DelayTaskReceiver extends BroadcastReceiver
{
    private CloudConfigFetcher owner;

    DelayTaskReceiver(CloudConfigFetcher owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent != null && CloudConfigFetcher.DELAY_TASK_ACTION.equals(intent.getAction())) {
            owner.postFetchTask();
            owner.scheduleAlarm();
        }
    }
}
