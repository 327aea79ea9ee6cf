/*
 * Static helpers that read device identity (brand, Android ID, vendor ROM name and version, SDK
 * level), convert between pixels and density-independent units, and change an Activity window's
 * fullscreen and navigation-bar state. The brand and Android ID are cached in public static fields
 * after their first non-empty read, so later calls skip the system lookup. getBrand goes through
 * getSystemProperty, whose fallback chain can leave the device model in the brand cache.
 * getRomInfo checks a fixed sequence of vendor-specific system properties, returns the first one
 * that is set, and otherwise falls back to the build fingerprint.
 */
package app.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * @desc: Device Utils
 */
public class DeviceUtils {

    /**
     * Stays empty until getAndroidId gets a non-empty value, so a failed or empty read is retried
     * on the next call rather than cached.
     */
    public static String androidId = "";
    /**
     * Null until getBrand first runs; it is public and static, so any caller can overwrite the
     * cached value.
     */
    public static String brand;
    public static String romVersion;

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            // When the property is empty, getSystemProperty substitutes Build.MODEL, so the cached
            // value can be the model name; the "unknow" default is used only when both are empty.
            brand = getSystemProperty("ro.product.brand", "unknow");
        }
        return brand;
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest dp: 300 px at
        // density 2.0 gives 150.5, truncated to 150, while 301 px gives 151.0, which stays 151.
        return (int) (px / density + 0.5F);
    }

    public static int getSdkVersion() {
        try {
            int sdcVersion = Build.VERSION.SDK_INT;
            return sdcVersion;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void hideNavigationBar(Activity activity) {
        final View decorView;
        Resources res = activity.getResources();
        // Reads the framework's config_showNavigationBar bool; an id of 0 means the resource is
        // absent, and the bar is then treated as missing unless the property below says otherwise.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (resourceId > 0) {
            hasNavigationBar = res.getBoolean(resourceId);
        }
        try {
            // The system property is read by reflection, and any failure is swallowed, which
            // leaves the resource-based answer in place.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            // The override is used to show the navigation bar.
            if ("1".equals(navBarOverride)) {
                // "1" forces the bar to count as absent and "0" as present; any other value,
                // including null, keeps the resource answer.
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        if (hasNavigationBar) {
            // hide 导航栏, and immersive模式
            decorView = activity.getWindow().getDecorView();
            // Applied only when a bar was detected; the LAYOUT flags lay content out behind the
            // hidden bars, and IMMERSIVE_STICKY lets a swipe show them briefly before they hide
            // again.
            int flag = View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(flag);
        }
    }

    public static String getSystemProperty(String key, String defaultVlaue) {
        // The lookup order is the named property, then Build.MODEL, then the given default, so any
        // key whose property is empty yields the model name.
        String value = SystemProperties.get(key);
        if (TextUtils.isEmpty(value)) {
            value = Build.MODEL;
        }

        if (TextUtils.isEmpty(value)) {
            value = defaultVlaue;
        }

        return value;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        // An exception from the settings query is printed and the cached value is returned
        // unchanged, which is "" after a first failure.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return androidId;
    }

    public static float dpToPx(Context context, float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density
        // with no rounding; for example, 10 dp at density 2.75 gives 27.5.
        return TypedValue
                .applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Value returned by getRomInfo: a name taken from its fixed labels, a display id or a
     * fingerprint prefix, and a version string that may be empty.
     */
    public static class RomInfo {
        public String name;
        public String version;

        public RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }

    public static void setFullScreen(Activity activity) {
        // Does nothing for a null or finishing activity; FLAG_FULLSCREEN hides only the status bar
        // and leaves the navigation bar to hideNavigationBar.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Vendor properties are checked in a fixed order, and the first whose value differs from the
     * "UNKNOWN" default wins, so a device that sets several is labelled by the earliest check.
     */
    public static RomInfo getRomInfo() {
        //检测是否XiaoMi
        String miuiVersion = SystemProperties.get("ro.miui.ui.version.name", "UNKNOWN");
        if (miuiVersion != null && !"UNKNOWN".equals(miuiVersion)) {
            return new RomInfo("MIUI", miuiVersion);
        }
        //检测是否为Huawei
        String emuiVersion = SystemProperties.get("ro.build.version.emui", "UNKNOWN");
        if (emuiVersion != null && !"UNKNOWN".equals(emuiVersion)) {
            return new RomInfo("EMUI", emuiVersion);
        }
        //检测是否为OPPO
        String oppoVersion = SystemProperties.get("ro.build.version.opporom", "UNKNOWN");
        if (oppoVersion != null && !"UNKNOWN".equals(oppoVersion)) {
            return new RomInfo("OPPO", oppoVersion);
        }
        //检测是否为阿里云
        String yunosVersion = SystemProperties.get("ro.yunos.version", "UNKNOWN");
        if (yunosVersion != null && !"UNKNOWN".equals(yunosVersion)) {
            return new RomInfo("YunOS", yunosVersion);
        }
        //检测是否为VIVO
        String vivoVersion = SystemProperties.get("ro.vivo.os.build.display.id", "UNKNOWN");
        if (vivoVersion != null && !"UNKNOWN".equals(vivoVersion)) {
            return new RomInfo("VIVO", vivoVersion);
        }
        // 检测是否为Letv
        String letvVersion = SystemProperties.get("ro.letv.release.version", "UNKNOWN");
        if (letvVersion != null && !"UNKNOWN".equals(letvVersion)) {
            return new RomInfo("letv", letvVersion);
        }
        // 检测是否为Coolpad
        String coolpadVersion = SystemProperties.get("ro.coolpad.ui.theme", "UNKNOWN");
        if (coolpadVersion != null && !"UNKNOWN".equals(coolpadVersion)) {
            return new RomInfo("Coolpad", coolpadVersion);
        }
        //检测努比亚
        String nubiaVersion = SystemProperties.get("ro.build.nubia.rom.code", "UNKNOWN");
        if (nubiaVersion != null && !"UNKNOWN".equals(nubiaVersion)) {
            return new RomInfo("nubia", nubiaVersion);
        }
        // 检测金立与Flyme
        String displayId = SystemProperties.get("ro.build.display.id", "UNKNOWN");
        if (displayId != null && !"UNKNOWN".equals(displayId)) {
            // The display id is matched case-insensitively on substrings, but the string in its
            // original case is returned as the version.
            String lowerDisplayId = displayId.toLowerCase();
            if (lowerDisplayId.contains("amigo")) {
                return new RomInfo("GiONEE", displayId);
            }
            if (lowerDisplayId.contains("flyme")) {
                return new RomInfo("Flyme", displayId);
            }
        }
        // Starts empty, so if Build.FINGERPRINT cannot be read the fingerprint branch is skipped
        // and control reaches the last return.
        String fingerprint = "";
        try {
            fingerprint = Build.FINGERPRINT.toLowerCase();
            if (fingerprint.contains("flyme")) {
                // This branch reports displayId as the version, which is the "UNKNOWN" default
                // when that property was absent.
                return new RomInfo("FLYME", displayId);
            }
        } catch (Exception e) {
        }
        if (!fingerprint.isEmpty()) {
            // The name is the fingerprint text before its first slash, paired with the incremental
            // build property; for example, "abc/def:1" gives "abc". A fingerprint with no slash
            // yields displayId and an empty version.
            int index = fingerprint.indexOf("/");
            if (index == -1) {
                return new RomInfo(displayId, "");
            }
            return new RomInfo(fingerprint.substring(0, index),
                    SystemProperties.get("ro.build.version.incremental", "UNKNOWN"));
        }
        // Reached only when the fingerprint is empty or could not be read.
        return new RomInfo(displayId, "");
    }
}
