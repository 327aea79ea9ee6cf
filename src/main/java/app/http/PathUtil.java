/*
 * Normalizes a path string so that it ends with the platform file separator.
 */
package app.http;

import java.io.File;
import java.util.ArrayList;

public class PathUtil {

    static {
        new ArrayList<>();
    }

    /**
     * @return 返回以文件分隔符结尾的路径
     */
    public static String ensureTrailingSeparator(String path) {
        // Null or empty input yields only the separator.
        if (path == null || path.length() <= 0) {
            return File.separator;
        }
        if (path.charAt(path.length() - 1) == File.separatorChar) {
            return path;
        }
        // For example, "cache" becomes "cache/" where the separator is '/'.
        return new StringBuilder(path).append(File.separatorChar).toString();
    }
}
