/*
 * Scans every readable file in /data/anr for ANR records of this app that are newer than the
 * throttle's last ANR time, passes each one to the callback as a formatted report, and then stores
 * the newest reported time back into the throttle. For each matching record it collects the lines
 * after the header and body up to the next dashed line, and attaches a CRC32 of that text as the
 * report key.
 */
package com.cmcm.common.dump;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.zip.CRC32;

/**
 * Anr的上报的功能类
 *
 */
public class AnrReporter {
	
	private static long computeCrc32(String text) {
		CRC32 crc = new CRC32();
		crc.update(text.getBytes());
		return crc.getValue();
	}

    public static void reportNewAnrs(CrashHandler crashHandler, ReportCallback onReportCallback) {
        int reportCount = 0;

        // 上次上报的时间
        long lastReportedTime = crashHandler.getThrottle().getLastAnrTime();
		long newReportedTime = lastReportedTime;
		
		File anrDir = new File("/data/anr/");
		String packageName = DeviceInfo.getContext().getPackageName();

		// 目录不可读时 listFiles 返回 null
		File[] traceFiles = anrDir.listFiles();
		// A null listing ends the scan without updating the stored time.
		if (traceFiles == null) {
			return;
		}
		for (File traceFile : traceFiles) {
			if (!traceFile.canRead()) {
				continue;
			}
			try {
				BufferedReader in = new BufferedReader(new FileReader(traceFile), 1024);
				
				while (true) {
					AnrRecord record = AnrRecord.readRecord(in);
					if (record == null) {
						break;
					}
					if (!record.matchesPackage(packageName)) {
						continue;
					}
					long traceTime = record.getTimestamp();
					// Only strictly newer records pass, so a record stamped at exactly the stored
					// time is skipped; an unparsed stamp of 0 is skipped whenever the stored time
					// is not negative.
					if (traceTime <= lastReportedTime) {
						continue;
					}
					StringBuilder traceLog = new StringBuilder();
					while (true) {
						String line = in.readLine();
						if (line == null || line.startsWith("-----")) {
							break;
						}
						traceLog.append(line).append("\r\n");
					}
					
					onReportCallback.onReport(formatAnrReport(traceLog.toString()));
					
					++reportCount;
					newReportedTime = Math.max(newReportedTime, traceTime);
				}
			} catch (Exception e) {
			}
		}
		
        // 更新上报状态
        crashHandler.getThrottle().setLastAnrTime(newReportedTime);
	}
	
	private static String formatAnrReport(String anrTrace) {
		long anrKey = computeCrc32(anrTrace);
		StringBuilder sb = new StringBuilder();
		sb.append("-----thread info-----\n");
		sb.append(anrTrace).append("\n\n");
		sb.append("-----anrkey-----\n");
		sb.append("anrkey=").append(anrKey).append("\n\n");
		return sb.toString();
	}
}
