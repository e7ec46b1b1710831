/*
 * Takes messages from its owner's queue one at a time and writes each with a local-time stamp,
 * flushing after each one. It loops until any exception ends it.
 */
package com.talvelor.adswitch;

import java.io.PrintWriter;
import java.util.Date;

final class LogWriterThread extends Thread {
    private boolean running = true;
    private LogWriter owner;

    LogWriterThread(LogWriter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        super.run();

        while(this.running) {
            try {
                String message = (String)this.owner.messageQueue.take();
                PrintWriter writer = new PrintWriter(this.owner.outputStream);
                writer.println("[" + (new Date(System.currentTimeMillis())).toLocaleString() + "]" + "  " + message + "\r");
                writer.flush();
                this.owner.outputStream.flush();
            } catch (Exception e) {
                this.running = false;
                e.printStackTrace();
            }
        }
    }
}
