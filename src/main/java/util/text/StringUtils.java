/*
 * Thin wrappers over StringBuilder and string +. In concat a null start or value becomes "null",
 * while builder and newBuilder throw on a null start.
 */
package util.text;

public class StringUtils {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String start, Object value) {
        return start + value;
    }

    public static String concatNumber(String start, int number) {
        return start + number;
    }
}
