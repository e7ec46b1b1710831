package com.dorvonix.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * The pid arguments are path prefixes joined directly to file names, so they must end with a
 * separator.
 */
public class ProcFileReader {
    private static final int BUFFER_SIZE = 128;
    private static final int DEFAULT_VALUE = -32;

    /**
     * The size argument is ignored. The pool always has 30 slots.
     */
    public ProcFileReader(int size) {
    }

    /**
     * Reads a whole text file.
     *
     * @param file The file to read.
     * @return The trimmed content, or an empty string if reading failed.
     * @throws IOException
     */
    public static String readFile(File file) throws IOException {
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);

            // Only the characters actually read are appended, so the space fill never reaches the
            // result.
            char[] buffer = new char[128];
            Arrays.fill(buffer, ' ');

            StringBuilder content = new StringBuilder();
            int read;
            while ((read = fileReader.read(buffer, 0, BUFFER_SIZE)) > 0) {
                content.append(buffer, 0, read);
            }
            // trim drops surrounding whitespace and newlines so parseInt can read single-value
            // files.
            return content.toString().trim();
        } catch (IOException e) {
            return "";
        } finally {
            if (fileReader != null) {
                fileReader.close();
            }
        }
    }

    public static String readFile(String fileName) throws IOException {
        return readFile(new File(fileName));
    }

    /**
     * Get the oom_adj value of the given process.
     *
     * @param pid Path prefix of the process's files.
     * @return The oom_adj value.
     * @throws IOException
     */
    public static int readOomAdj(String pid) throws IOException {
        // -32 is returned when the file is empty, unreadable or not an integer.
        int oomAdj = DEFAULT_VALUE;
        String content = readFile(pid + "oom_adj");

        try {
            oomAdj = Integer.parseInt(content);
        } catch (NumberFormatException ignored) {
        }
        return oomAdj;
    }

    /**
     * Get the PPid value of the given process, which is the process's parent ID.
     *
     * @param pid Path prefix of the process's files.
     * @return The parent process ID.
     * @throws IOException
     */
    public static int readPpid(String pid) throws IOException {
        // Defaults to 1 when no usable PPid line is found.
        int result = 1;

        String[] lines = readFile(pid + "status").split(System.getProperty("line.separator"));
        for (String line : lines) {
            if (line.contains("PPid:")) {
                String[] splits = line.split("\\s+");
                // Only a line with exactly two fields is accepted, as in "PPid:\t123". Any other
                // line keeps the loop searching.
                if (splits.length == 2) {
                    try {
                        return Integer.parseInt(splits[1]);
                    } catch (NumberFormatException ignored) {
                        return result;
					}
                }
            }
        }

        return result;
    }

    /**
     * Get the uid value of the given process.
     *
     * @param pid Path prefix of the process's files.
     * @return The uid value.
     * @throws IOException
     */
    public static int readUid(String pid) throws IOException {
        int result = 0;

        String[] lines = readFile(pid + "status").split(System.getProperty("line.separator"));
        for (String line : lines) {
            if (line.contains("Uid:")) {
                String[] splits = line.split("\\s+");
                // Uid lines can hold several ids. splits[1] is the first number after the label.
                // The default is 0.
                if (splits.length >= 2) {
                    try {
                        return Integer.parseInt(splits[1]);
                    } catch (NumberFormatException ignored) {
                        return result;
                    }
                }
            }
        }

        return result;
    }

    /**
     * 对象池
     */
    private final Object[] pool = new Object[30];
    private int poolSize;

    /**
     * Returns null when the pool is empty, and the caller must create an instance then.
     */
    public Object acquire() {
        Object instance;
        if (poolSize > 0) {
            final int lastPooledIndex = poolSize - 1;
            instance = pool[lastPooledIndex];
            pool[lastPooledIndex] = null;
            poolSize--;
        } else {
            instance = null;
        }
        return instance;
    }

    /**
     * The duplicate check is a linear scan by identity. A full pool returns false and keeps
     * nothing.
     */
    public boolean release(Object instance) {
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }

    private boolean isInPool(Object instance) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
