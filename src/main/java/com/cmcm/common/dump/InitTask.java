/*
 * Runs on the thread started by setupHandler: it loads the channel and Android ID, waits three
 * seconds, reports new ANRs through AnrReportCallback and starts an upload; any failure blanks the
 * channel.
 */
package com.cmcm.common.dump;

class InitTask implements Runnable {
    final CrashHandler crashHandler;

    InitTask(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public void run() {
        try {
            crashHandler.channel = DeviceInfo.getChannel();
            crashHandler.loadDeviceId();
            Thread.sleep(3000L);
            AnrReporter.reportNewAnrs(crashHandler, new AnrReportCallback(this));
            crashHandler.getUploader().startUpload();
        } catch (Exception e) {
            crashHandler.channel = "";
        }
    }
}
