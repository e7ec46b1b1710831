/*
 * Worker thread that drains a BaseQueueManager's list. On each pass it takes the first item under
 * the list's lock, handles it outside the lock, then reads the size. When the list is empty it
 * calls onQueueFinished and stops; otherwise it sleeps 100 ms before the next item.
 */
package com.drarivik.krcmd.download.framework.file;

import android.content.Context;

import com.drarivik.krcmd.util.LogUtil2;

class QueueThread extends Thread {
    final BaseQueueManager m;
    public boolean running = false;
    public Context context = null;

    public QueueThread(BaseQueueManager m, Context context) {
        super();
        this.m = m;
        this.context = context;
    }

    @Override
    public void run() {

        LogUtil2.debug("QueueThread", "QueueThread run!");
        while (running) {
            // 使用synchronized，防止其他线程同时处理m指向的队列
            Object o;
            synchronized (m.queue) {
                o = m.removeFirst();
            }
            if (o != null) {
                m.handleItem(o, context);
            }

            int size;
            synchronized (m.queue) {
                size = m.queueSize();
            }

            // The size is read after handling, so items added during handleItem keep the loop
            // going. Once the list is empty, running is cleared and the while condition ends the
            // thread.
            if (size == 0) {
                LogUtil2.debug("QueueThread", "QueueThread QUERY finish!");
                m.onQueueFinished();
                // 全部处理完毕，直接跳出循环
                running = false;
                continue;
            }
            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LogUtil2.debug("QueueThread", "QueueThread over!");
    }

}
