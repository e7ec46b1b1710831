/*
 * Lists the pid directories under /proc as ProcessEntry objects. A single instance rooted at
 * "/proc/" is created lazily, using double-checked locking on a volatile field. Each call to
 * listProcesses reads the directory afresh and caches nothing.
 */
package com.alterel.activitymanagerhelper.parser;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessScanner {

	private static volatile ProcessScanner instance;
	
	private  final String procPath;
	private static final FilenameFilter digitFilter = new NumericDirFilter();

	private ProcessScanner(String procPath) {
		this.procPath = procPath;
	}

	public static ProcessScanner getInstance() {
		if (instance == null) {
			synchronized (ProcessScanner.class) {
				if (instance == null) {
					instance = new ProcessScanner("/proc/");
				}
			}
		}
		return instance;
	}

	public final List listProcesses() throws IOException {
		String parent = this.procPath;
		FilenameFilter filter = digitFilter;
		File file = new File(parent);
		// A missing /proc, or one that is not a directory, is reported as IOException, which
		// callers treat as a failed scan.
		if (!file.isDirectory()){
		  	throw new IOException(parent + " is not directory");
		}
		
		List<File> fileList = null;
		// File.list returns null on an I/O error, and that case is treated as an empty directory.
		String[] filenames = file.list(filter);
		if (filenames == null) {
			fileList = new ArrayList<File>(0);
		} else {
			fileList = new ArrayList<File>(filenames.length);
			for (String filename : filenames) {
				fileList.add(new File(filename));
			}
		}
		
		List<ProcessEntry> processEntries = new ArrayList<ProcessEntry>(
				fileList.size());
		for (File file2 : fileList) {
			// The trailing slash lets ProcessEntry append file names directly, for example
			// "/proc/1234/" plus "cmdline".
			processEntries.add(new ProcessEntry(this.procPath + file2.getName()
					+ "/", Integer.parseInt(file2.getName())));
		}
		return processEntries;
	}
}
