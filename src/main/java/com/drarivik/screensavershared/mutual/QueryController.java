/*
 * Tracks packages that have been sent state and have not yet answered. StateBroadcaster.send adds
 * each target, and removePendingPackage drops a replier and finishes the query once the set is
 * empty. startQuery arms a QueryTask 10 seconds out that reports the leftovers dead and finishes
 * the query. finishQuery clears the querying flag and calls the listener.
 */
package com.drarivik.screensavershared.mutual;

import android.text.TextUtils;

import com.drarivik.screensavershared.base.BackgroundThread;
import com.drarivik.screensavershared.util.MLog;

import java.util.HashSet;

/** 请求类，跟踪等待回复的候选者，超时未回复的候选者会被标记为未响应 */
public final class QueryController
{
    /** 等待结果返回的候选者，在 StateBroadcaster中加入，QueryTask中清除 */
    HashSet<String> pendingPackages = new HashSet<String>();
    /**
     * Created once and reused, so removeTask can find the same Runnable that was posted.
     */
    private Runnable queryTask;
    private boolean querying;
    QueryListener listener;

    public QueryController(QueryListener listener)
    {
        this.listener = listener;
    }

    /** 查询结束 */
    final void finishQuery()
    {
        querying = false;
        if (listener != null)
        {
            listener.onQueryFinished();
        }
        MLog.d("query.end");
    }

    /** 添加等待某包名充定向返回状态 */
    public final void addPendingPackage(String packageName)
    {
        if (!TextUtils.isEmpty(packageName)
            && !pendingPackages.contains(packageName))
        {
            synchronized (pendingPackages)
            {
                pendingPackages.add(packageName);
            }
        }
    }

    /** 份获取查询结果的任务是否已经分派过 */
    public final boolean isQuerying()
    {
        return querying;
    }

    /** 注册一个任务在10秒之后将未响应的候选者标记为失效（GC） */
    public final void startQuery()
    {
        if (queryTask == null)
        {
            queryTask = new QueryTask(this);
        }
        // Removing before reposting keeps a single pending task; each startQuery pushes the
        // deadline to 10 seconds after the latest call.
        BackgroundThread.removeTask(queryTask);
        querying = true;
        MLog.d("query.begin");
        BackgroundThread.postDelayed(queryTask, 10000L);
    }

    /** 移除关注的包名 */
    public final void removePendingPackage(String packageName)
    {
        if (!TextUtils.isEmpty(packageName))
        {
            synchronized (pendingPackages)
            {
                pendingPackages.remove(packageName);
                // finishQuery, and so the listener, runs while the pendingPackages lock is held.
                if (pendingPackages.size() == 0)
                {
                    finishQuery();
                }
            }
        }
    }
}
