/*
 * Appends timestamped text lines to a file on a background thread. log() puts messages into a
 * bounded queue, and a LogWriterThread takes them and writes them to the stream this class opens.
 * start() must run first, because log() drops messages while the queue is null. stop() interrupts
 * the thread, empties the queue and closes the file.
 */
package com.talvelor.adswitch;

import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;

public final class LogWriter {
    FileOutputStream outputStream;
    ArrayBlockingQueue messageQueue;
    private LogWriterThread writerThread = null;

    /**
     * The argument is opened as a file path in append mode. When that fails, this returns false
     * and start() does nothing else.
     */
    private boolean openFile(String cacheDir) {
        boolean openFile = true;
        String logDir = cacheDir;

        try {
            outputStream = new FileOutputStream(logDir, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            openFile = false;
        }

        return openFile;
    }

    public final void stop() {
        if(writerThread != null) {
            writerThread.interrupt();
            writerThread = null;
        }

        if(messageQueue != null) {
            messageQueue.clear();
            messageQueue = null;
        }

        if(outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public final void start(String cacheDir) {
        if(openFile(cacheDir)) {
            // Bounded at 200 entries with fair ordering. An existing queue is kept for the running
            // thread.
            if(messageQueue == null) {
                messageQueue = new ArrayBlockingQueue(200, true);
            }
            if(writerThread == null || !writerThread.isAlive()) {
                writerThread = new LogWriterThread(this);
            }

            try {
                if(!writerThread.isAlive()) {
                    writerThread.start();
                }
            } catch (IllegalThreadStateException e) {
            }
        }

    }

    /**
     * Blocks the caller while 200 messages are already waiting. Null or empty text is ignored.
     */
    public final void log(String msg) {
        if(messageQueue != null && !TextUtils.isEmpty(msg)) {
            try {
                messageQueue.put(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
