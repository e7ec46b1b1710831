/*
 * Runs at the query deadline set by QueryController.startQuery. Every package still pending is
 * reported to the listener as dead, and the query is finished even when nothing was pending.
 */
package com.drarivik.screensavershared.mutual;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时器：超时后将没有返回的组件标记为未响应，然后结束查询
 * 
 */
final class QueryTask implements Runnable
{
    private QueryController owner;

    QueryTask(QueryController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        List<String> curGCSet = null;
        // The snapshot and the clear happen under the lock; the listener callbacks then run
        // outside it.
        synchronized (owner.pendingPackages)
        {
            if (owner.pendingPackages.size() > 0)
            {
                curGCSet = new ArrayList<String>();
                curGCSet.addAll(owner.pendingPackages);
                owner.pendingPackages.clear();
            }
        }
        if (curGCSet != null && curGCSet.size() > 0)
        {
            if (owner.listener != null)
            {
                for (String packageName : curGCSet)
                {
                    owner.listener.onPackageDead(packageName);
                }
            }
        }
        owner.finishQuery();
    }
}
