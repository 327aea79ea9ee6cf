/*
 * Static helpers with no state of their own: toasts and dialogs, SharedPreferences read and
 * written by file name and key, a manifest-based debug check, UTF-8 file writes and reads, time
 * formatting, the channel and the status bar icon style. Many methods only forward to toast,
 * getString, putString, putBoolean or isDebug, so a change to one of those reaches all its
 * aliases.
 */
package infoc.log;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App helper: toasts, SharedPreferences by file and key, debug flag, log files, time format.
 */
public class AppUtils {

    public static void showToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * Shows msg as a short toast, like showError and showMessage above; it stores nothing.
     */
    public static void setString(Context context, String msg) {
        showToast(context, msg);
    }

    // Toasts may be asked for from network threads, so they are shown on the main thread.
    private static void toast(final Context context, final String msg, final int length) {
        // A null context is ignored silently rather than throwing.
        if (context == null) return;
        // The application context keeps the toast from holding on to an activity. The post means
        // it appears only after the main thread's current work ends.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), msg, length).show());
    }

    /**
     * Unlike the toasts this is not moved to the main thread, so call it there with a context that
     * can show a window, such as an activity.
     */
    public static void showAlert(Context context, String msg) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "" rather than null, so callers can test isEmpty directly.
     */
    public static String getString(Context context, String file, String key) {
        return sp(context, file).getString(key, "");
    }

    /**
     * This method and the three readers after it are aliases of getString.
     */
    public static String getPrefString(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static String getPref(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static String readString(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static String getSharedPreference(Context context, String file, String key) {
        return getString(context, file, key);
    }

    /**
     * apply() updates the in-memory copy at once, so a following getString sees the value, and
     * writes the file in the background.
     */
    public static void putString(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return sp(context, file).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * This method, and the putPreference and putSharedPreference overloads below, pick putBoolean
     * or putString by the value's type.
     */
    public static void putPrefBoolean(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void putPreference(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void putPreference(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void putSharedPreference(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void putSharedPreference(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    /**
     * getActiveNetworkInfo gives null when no network is active, which counts as unavailable; the
     * call needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /** Debuggable build: enables the debug endpoint and the log files. */
    public static boolean isDebug(Context context) {
        // The flag comes from the installed app's manifest, so a debuggable build gives true; a
        // null context gives false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogEnabled(Context context) {
        return isDebug(context);
    }

    public static boolean isCrashLogEnabled(Context context) {
        return isDebug(context);
    }

    /** Appends content to dir/fileName. */
    public static void writeLog(String content, String dir, String fileName) {
        write(content, dir, fileName, true);
    }

    /** Replaces dir/fileName with content. */
    public static void saveToFile(String content, String dir, String fileName) {
        write(content, dir, fileName, false);
    }

    private static void write(String content, String dir, String fileName, boolean append) {
        // Creates missing parent folders; when they already exist mkdirs just returns false, and
        // that result is not checked.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), append)) {
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers cannot tell whether anything was
            // written.
            e.printStackTrace();
        }
    }

    /** Whole file as text, "" when it is missing or unreadable. */
    public static String readFile(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The length is taken once. A missing file has already failed on open and gives "",
            // and a file that grows meanwhile is read only up to this size.
            byte[] b = new byte[(int) file.length()];
            int n = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full or
            // the stream ends. If the file shrank, only the n bytes read are decoded.
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(b, 0, n, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String formatTime(long time) {
        // A new formatter is made for each call, because SimpleDateFormat is not safe to share
        // between threads; it uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** Channel name from the manifest meta-data "CHANNEL", "" when absent. */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed, or metaData comes back null.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString gives null for a value that is not a string, such as a channel
            // written as a bare number in the manifest, so that case also yields "".
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** dark: dark status bar icons on a light background (API 23+). */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and the other visibility flags are kept. For
        // example, flags 0 with dark true become 0x2000, and go back to 0 with dark false.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
