package com.drarivik.screensavershared.mutual;

/**
 * 逻辑流程 (1) 初次收到包，(2) 如果存在则去请求这个组件 (3) 如果存在其他潜在未安装组件： 请求所有组件的状态刷新 (4)
 * 若如果请求期间发生组件状态变化，则会通知，络如果无状态变化更新，且无包移除通知，一段时间后自动结束 Query
 * 定时器，自动GC单不响应互斥的存活包 (5) 被Query的组件安装后，会主动告知系统，系统会GC所有底正，重置其上报状态，然后再重新Query
 */
public abstract interface QueryListener
{
    /**
     * Called when every queried package has replied, or when the timeout fires.
     */
    public abstract void onQueryFinished();

    /**
     * Called once for each package that did not reply before the timeout.
     */
    public abstract void onPackageDead(String packageName);
}
