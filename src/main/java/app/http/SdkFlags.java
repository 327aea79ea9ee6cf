/*
 * Holds two static flags, both false until some caller sets them.
 */
package app.http;

public class SdkFlags {
    public static boolean firstPackEnabled;
    public static boolean debugLogEnabled;
}
