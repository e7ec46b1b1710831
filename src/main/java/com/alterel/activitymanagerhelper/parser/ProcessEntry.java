package com.alterel.activitymanagerhelper.parser;

import com.dorvonix.util.ProcFileReader;

import java.io.IOException;

/**
 * ProcessEntry parses information about one {@code /proc/$pid/} directory
 */
public final class ProcessEntry {

    /**
     * process id
     */
    public final int pid;

    /**
     * Full path of corresponding {@code /proc/$pid} directory including trailing slash
     */
    private final String procDir;

    ProcessEntry(String procDir, int pid) {
        this.procDir = procDir;
        this.pid = pid;
    }

    /**
     * Returns the command name (argv[0] value) of the process.
     *
     * @return the command name
     */
    public final String getProcessName() throws IOException {
        String cmdline = ProcFileReader.readFile(procDir + "cmdline");
        return cmdline.split("\u0000")[0];
    }

    /**
     * Returns Linux UID of task. You should use
     * {@link android.content.pm.PackageManager#getPackagesForUid} to
     * convert the value to the package name
     *
     * @return Linux UID of task
     */
    public final int getUid() throws IOException {
        return ProcFileReader.readUid(procDir);
    }

    /**
     * Returns parent process id of the task.
     *
     * @return parent process id of the task
     */
    public final int getParentPid() throws IOException {
        return ProcFileReader.readPpid(procDir);
    }

    /**
     * Returns the OOM adjustment of the task.
     *
     * @return current task's OOM adjustment
     */
    public final int getOomAdj() throws IOException {
        return ProcFileReader.readOomAdj(procDir);
    }

    @Override
    public final String toString() {
        return String.format("pid=%d\n", this.pid);
    }
}
