/*
 * Static helpers for local files: JSON read and write, Java serialization, deletion, gzip and zip
 * compression, storage queries and APK metadata. Most methods report failure through a null,
 * false, -1 or empty result instead of throwing, and swallow the exception. Only the
 * object-serialization methods print stack traces, gated by logErrors. JSON writes go through
 * copyToFile, which replaces the target and syncs it before reporting success. Methods taking a
 * directory and a file name join them by plain string concatenation, so the directory must end
 * with a separator.
 */
package com.drarivik.krcmd.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

/**
 * 程序文本存储的内部接口
 */
public class StorageUtil {

    /**
     * Gates printStackTrace in readObjectFromFile and writeObjectToFile; no shown code changes it.
     */
    private static boolean logErrors = true;

    /**
     * 读取JSON格式文件
     * 
     * @param jsonFile
     *            JSON格式文件
     * @return 内容，如果读取错误则返回null
     */
    public static JSONObject readJsonFile(final File jsonFile) {
        JSONObject json = null;

        if (jsonFile != null) {
            FileReader fis = null;
            BufferedReader br = null;
            try {
                StringBuffer buffer = new StringBuffer();
                String line;
                fis = new FileReader(jsonFile);
                br = new BufferedReader(fis);
                // Lines are joined with no separator, which is harmless for JSON because line
                // breaks there are only whitespace between tokens. FileReader decodes with the
                // platform default charset.
                while ((line = br.readLine()) != null) {
                    buffer.append(line);
                }
                json = new JSONObject(buffer.toString());
            } catch (Exception ex) {
                // Any read or parse failure ends in null, including a missing, empty or malformed
                // file; a null file also yields null.
                json = null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ioEx) {
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException ioEx) {
                    }
                }
            }
        }
        return json;
    }

    /**
     * 读取JSON格式文件
     * 
     * @param jsonFilePath
     *            JSON格式全路径
     * @return 内容，如果读取错误则返回null
     */
    public static JSONObject readJsonFromPath(final String jsonFilePath) {
        return readJsonFile(new File(jsonFilePath));
    }

    /**
     * 写入JSON格式文件
     * 
     * @param jsonFile
     *            JSON格式文件
     * @param json
     *            内容
     * @return 是否写入成功
     */
    public static boolean writeJsonToFile(final JSONObject json, final File jsonFile) {
        // json must be non-null because toString is called on it directly. getBytes uses the
        // platform default charset, which matches the FileReader in readJsonFile on the same
        // device.
        ByteArrayInputStream input = new ByteArrayInputStream(json.toString().getBytes());
        try {
            return copyToFile(input, jsonFile);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * 写入JSON格式文件
     * 
     * @param jsonFilePath
     *            JSON格式全路径
     * @param json
     *            内容
     * @return 是否写入成功
     */
    /**
     * Writes the stream to the file, replacing it; false when writing failed.
     */
    private static boolean copyToFile(InputStream input, File file) {
        FileOutputStream out = null;
        try {
            // The old file is deleted before writing, so a failed write leaves no old content
            // behind, only an empty or partial file.
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream. A zero-length read writes nothing and the loop
            // continues.
            while ((n = input.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            // sync forces the bytes to the storage device before true is returned, so success
            // means the data is on disk, not just handed to the OS.
            out.getFD().sync();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static boolean writeJsonToPath(final JSONObject json, final String jsonFilePath) {
        return writeJsonToFile(json, new File(jsonFilePath));
    }

    /**
     * 删除文件
     * 
     * @param filePath
     *            文件全路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(final String filePath) {
        boolean flag = true;

        if (TextUtils.isEmpty(filePath)) {
            flag = false;
        } else {
            File file = new File(filePath);
            // A file that does not exist counts as deleted and returns true. Only an empty path or
            // a failed delete returns false.
            if (file.exists()) {
                flag = file.delete();
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 递归删除文件夹内的所有文件（文件夹本身保留）
     * 
     * @param rootDirectory
     *            文件夹全路径
     * @return 路径是否为文件夹
     */
    public static boolean deleteDirectoryRecursively(String rootDirectory) {
        // The result says whether the path was a directory, not whether every delete succeeded.
        boolean isReady = false;
        if (TextUtils.isEmpty(rootDirectory)) {
            isReady = false;
        } else {
            File path = new File(rootDirectory);
            if (path != null && path.isDirectory()) {
                // Only regular files are deleted. Subdirectories are emptied by recursion but
                // kept, so the tree remains as empty folders.
                for (File file : path.listFiles()) {
                    if (file.isDirectory()) {
                        deleteDirectoryRecursively(file.toString());
                    } else {
                        file.delete();
                    }
                }
                isReady = true;
            }
        }
        return isReady;
    }

    /**
     * 从文件读取Object对象
     * 
     * @param path
     *            所在文件夹
     * @param fileName
     *            文件名
     * @return 读取出来的Object对象，失败则返回null
     */
    public static Object readObjectFromFile(String path, String fileName) {
        Object obj = null;
        try {
            // path and fileName are concatenated directly, so path must end with a separator, as
            // in "/data/cache/" + "state.bin".
            FileInputStream fis = new FileInputStream(path + fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            obj = ois.readObject();
            ois.close();
            fis.close();
        } catch (Exception e) {
            if (logErrors) {
                e.printStackTrace();
            }
        } catch (Error ex) {
            if (logErrors) {
                ex.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * 将Object对象写入文件
     * 
     * @param object
     *            Object对象
     * @param path
     *            所在文件夹
     * @param fileName
     *            文件名
     */
    public static void writeObjectToFile(Object object, String path, String fileName) {
        try {
            FileOutputStream fos = new FileOutputStream(path + fileName);
            // object must be Serializable. Otherwise writeObject throws NotSerializableException,
            // an IOException that is only logged, and the caller gets no signal of failure.
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.flush();
            oos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            if (logErrors) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            if (logErrors) {
                e.printStackTrace();
            }
        } catch (Error ex) {
            if (logErrors) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 将文本文件按UTF-8读取后用gzip压缩写入目标文件
     * 
     * @param zippedDirectory
     *            源文件所在文件夹全路径
     * @param zippedFileName
     *            源文件名
     * @param unzippedDirectory
     *            压缩后存放文件夹的全路径
     * @param unzippedFileName
     *            压缩后文件名
     */
    public static void gzipFile(final String zippedDirectory, final String zippedFileName, final String unzippedDirectory, final String unzippedFileName) {
        // The source is zippedDirectory plus zippedFileName and the target is unzippedDirectory
        // plus unzippedFileName. unzippedFileName is not checked, so an empty one makes the target
        // the directory path itself.
        if (TextUtils.isEmpty(zippedDirectory) || TextUtils.isEmpty(zippedFileName)
                || TextUtils.isEmpty(unzippedDirectory)) {
            return;
        }

        try {
            File unzipFile = new File(unzippedDirectory + unzippedFileName);
            // The old target is deleted before the source is checked, so a missing source still
            // removes the previous output.
            if (unzipFile.exists()) {
                unzipFile.delete();
            }
            File zippedFile = new File(zippedDirectory + zippedFileName);
            if (!zippedFile.exists()) {
                return;
            }

            // Text is decoded from UTF-8 and re-encoded as UTF-8, so the output decompresses to
            // the same text. Malformed input bytes are replaced during decoding.
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    new FileInputStream(zippedFile), "utf-8"));

            BufferedOutputStream out = new BufferedOutputStream(new GZIPOutputStream(
                    new FileOutputStream(unzipFile)));

            OutputStreamWriter writer = new OutputStreamWriter(out, "utf-8");
            int c;
            // Chars go through one UTF-8 writer, so a surrogate pair, such as an emoji, is
            // encoded as one 4-byte character.
            while ((c = br.read()) != -1) {
                writer.write(c);
            }
            br.close();
            // Closing the writer closes the whole chain, which flushes the buffer and writes the
            // gzip trailer. Without this close the compressed file would be incomplete.
            writer.close();
        } catch (Exception e) {
        }
    }

    /**
     * 判断存储卡是否挂载,是否可用.
     * 
     * @return true为可用，false为不可用.
     */
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY and so returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 该函数用来确保传入的参数路径的指定目录存在
     * 
     * @param path
     *            目标地址
     * @return true 创建路径成功 false 创建路径失败
     */
    public static boolean ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File folder = new File(path);
        // An existing path returns true even when it is a regular file rather than a directory.
        // mkdirs also creates any missing parents.
        if (folder != null && !folder.exists()) {
            return folder.mkdirs();
        }
        return true;
    }

    public static boolean isJsonFile(File file) {
        // The match is case-sensitive: "a.json" passes and "A.JSON" does not.
        return file != null && file.getName().endsWith(".json");
    }

    public static long getDataPartitionTotalBytes() {
        File file = Environment.getDataDirectory();
        if (file == null) {
            return 0;
        } else {
            String path = file.getPath();
            StatFs statfs = new StatFs(path);
            // Both factors are widened to long before multiplying, which avoids int overflow. For
            // example, 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, above
            // Integer.MAX_VALUE of 2,147,483,647.
            return Long.valueOf(statfs.getBlockSize()) * Long.valueOf(statfs.getBlockCount());
        }
    }

    /**
     * Null is ignored and any close exception is dropped, so it can be called from finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    // 得到APK版本号
    public static int getApkVersionCode(String apkPath, Context context) {
        // -1 means the package manager was unavailable or the file could not be parsed as an APK.
        int vcode = -1;
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                vcode = packageInfo.versionCode;
            }
        }

        return vcode;
    }

    // 得到APK版本名
    public static String getApkVersionName(String apkPath, Context context) {
        // Empty string when the archive cannot be read.
        String pname = "";
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                pname = packageInfo.versionName;
            }
        }

        return pname;
    }

    public static String getMimeType(File file) {
        String type = "*";
        String fName = file.getName();
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf")
                || end.equals("ogg") || end.equals("wav")) {
            type = "audio";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg")
                || end.equals("bmp")) {
            type = "image";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        }

        if (!end.equals("apk")) {
            type += "/*";
        }

        return type;
    }

    /**
     * zip压缩
     */
    public static boolean zipFiles(File[] sourceFile, File toZipFileName) {
        try {
            byte[] buffer = new byte[1024];
            FileOutputStream fos = new FileOutputStream(toZipFileName);
            ZipOutputStream zos = new ZipOutputStream(fos);

            for (int i = 0; i < sourceFile.length; i++) {
                // Null entries and files of length 0 are skipped. length is also 0 for a file that
                // does not exist, so missing files are skipped too.
                if (sourceFile[i] == null || sourceFile[i].length() <= 0) {
                    continue;
                }
                FileInputStream fis = new FileInputStream(sourceFile[i]);
                // Entries use only the base name with no folders. Two sources with the same name
                // make putNextEntry throw a duplicate-entry ZipException, and the method returns
                // false.
                ZipEntry ze = new ZipEntry(sourceFile[i].getName());
                zos.putNextEntry(ze);
                int len;
                while ((len = fis.read(buffer, 0, buffer.length)) > 0) {
                    zos.write(buffer, 0, len);
                }
                fis.close();
            }
            // An empty or fully skipped array still produces a valid zip with no entries and
            // returns true.
            zos.flush();
            zos.close();
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
