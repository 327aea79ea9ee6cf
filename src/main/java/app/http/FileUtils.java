/*
 * Static file helpers for choosing a cache directory, writing and reading a whole text file,
 * deleting and listing recursively, and creating directories. Failures are reported through return
 * values (null or false) rather than exceptions. readFile joins lines without their line breaks,
 * so text written by writeFile and read back loses its newlines.
 */
package app.http;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 工具类。
 */
public class FileUtils {
    public static volatile boolean ready = false;
    /**
     * 获取缓存目录的顺序： 1. Android/data/包名/files/ 2. /data/包名/files/
     */
    public static File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }

        // External app-specific storage is used only when it exists and shared storage reports
        // MEDIA_MOUNTED; an exception during that check is printed, and the internal files dir is
        // returned instead.
        File externalPath = context.getExternalFilesDir(null);
        if (externalPath != null) {
            try {
                if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                    return externalPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context.getFilesDir();
    }

    /**
     * Overwrites the file with content in the platform default charset; an IOException is
     * swallowed after the writer is closed, so callers cannot tell that the write failed.
     */
    public static void writeFile(String file, String content) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Returns the lines concatenated with their terminators dropped (for example, "a\nb\n" reads
     * back as "ab"), "" for an empty file, and null for a missing file or any other error.
     */
    public static String readFile(String file) {
        FileReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new FileReader(file);
            bufferedReader = new BufferedReader(reader);
            String s = bufferedReader.readLine();
            StringBuilder builder = new StringBuilder();
            while (null != s) {
                builder.append(s);
                s = bufferedReader.readLine();
            }
            return builder.toString();
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (Exception ex) {
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ex) {
            }
        }
        return null;
    }

    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * A null or empty path becomes a null File, which deleteFile reports as false.
     */
    public static boolean delete(String path) {
        return deleteFile(getFileByPath(path));
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        // listFiles returns null for a plain file, which stops the recursion there. Results for
        // children are ignored, and only the outcome of the final delete is returned, which is
        // false if any child is left behind.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * The filter must be non-null. Returns null when dir is null, is not a directory or cannot be
     * listed; a matching directory is added before its contents, so the order is depth-first
     * pre-order.
     */
    public static List<File> listFilesInDir(File dir, FileFilter filter, boolean recursive) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            if (filter.accept(file)) {
                list.add(file);
            }
            if (recursive && file.isDirectory()) {
                list.addAll(listFilesInDir(file, filter, true));
            }
        }
        return list;
    }

    /**
     * Creates the directory at path itself, along with any missing parents, through
     * ensureParentDir.
     */
    public static boolean createDir(String path) {
        return ensureParentDir(getFileByPath(path));
    }

    /**
     * Makes sure the directory exists.
     */
    public static boolean ensureParentDir(File dir) {
        // True when dir is already a directory or mkdirs creates it; false for null, or when a
        // plain file already sits at that path.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
