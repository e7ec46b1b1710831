package com.cmcm.support.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a whole file at once through a temporary name, so a reader never sees half a file.
 */
public class FileWriter2 {

    public boolean write(String dirPath, String fileName, byte[] data) throws IOException {
        // An existing .tmp of that name is overwritten.
        File temp = new File(dirPath, fileName + ".tmp");
        FileOutputStream output = new FileOutputStream(temp);
        try {
            output.write(data);
        } finally {
            output.close();
        }
        // false when the rename fails, and the .tmp then stays behind.
        return temp.renameTo(new File(dirPath, fileName));
    }
}
