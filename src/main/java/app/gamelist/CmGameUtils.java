/*
 * Static helpers for the game SDK, with no instance state. Game data and ad settings come from a
 * JSON file in the SDK cache directory when one parses with content, otherwise from a bundled
 * asset parsed with Gson. The ad config is kept in AdConfigHolder after the first load.
 * initInfocReporter sets up reporting and uses buildCommonValues for the fields shared by every
 * report, while serializeData turns one record's ContentValues into a binary packet using the
 * little-endian shortToBytes, intToBytes and longToBytes plus writeStringField. unzipFile drives
 * extractZipEntries, which checks each entry with isInsideDir before writing it. The static fields
 * gdtAvailable and lastCallTime hold state across calls.
 */
package app.gamelist;

import app.data.AdConfigHolder;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import app.http.AssetReader;
import app.http.DeviceUtils;
import app.http.EmptyMarker;
import app.http.FileUtils;
import app.http.NamedRunnable;
import app.http.PathUtil;
import app.http.SdkState;
import app.http.StoreRegistry;
import app.http.TimeoutThread;

import app.report.WebLoadReport;

import com.talvinex.bumanman.R;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import game.ads.GameLauncher;
import game.ads.GameListType;

import infoc.InfocConfig;
import infoc.core.ActivityLifecycleHook;
import infoc.core.InfocManager;
import infoc.core.ReportRequestBuilder;
import infoc.data.DatFileItem;
import infoc.data.ReportConfig;
import infoc.log.InfocPrefs;
import infoc.log.ReportLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import util.logging.Logger;

public class CmGameUtils {

    public static byte[] cachedBytes;

    public static String channelName;
    /**
     * Cached answer of isGdtSdkPresent: null until the first call, after which the configuration
     * and class checks are never repeated.
     */
    public static Boolean gdtAvailable;

    /**
     * Time in milliseconds of the previous isRapidCall; starting at 0 means the first call is
     * compared with the epoch and returns false.
     */
    public static long lastCallTime = 0;
    public static int packetId = 0;

    /**
     * Little-endian: low byte first, so 0x1234 becomes {0x34, 0x12}. The Short parameter is
     * unboxed, so passing null throws NullPointerException.
     */
    public static byte[] shortToBytes(Short s) {
        byte[] b = new byte[2];
        b[1] = (byte) ((s >> 8) & 0xFF);
        b[0] = (byte) (s & 0xFF);
        return b;
    }

    /**
     * Reads a string from the SDK preferences.
     */
    public static String getPrefString(String key, String defValue) {
        return StoreRegistry.defaultStore.getString(key, defValue);
    }

    /**
     * Rounds to the nearest dp by adding 0.5 before truncating: 1080 px at density 2.75 is 392.73
     * dp, plus 0.5 gives 393.
     */
    public static int getScreenWidthDp(Context context) {
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (width/density + 0.5f);
    }

    /**
     * Loads the game list from the saved network file, falling back to the bundled asset.
     */
    public static CmGameSdkInfo loadGameSdkInfo() {
        // The cached network copy is used only if it parsed and its game list is non-empty;
        // otherwise the bundled asset is parsed, which can itself yield null.
        CmGameSdkInfo gamesdkinfo = loadGameInfoFromSavedFile("cmgamenetinfo.json", CmGameSdkInfo.class);
        if (gamesdkinfo != null) {
            if (gamesdkinfo.getGameList() != null && gamesdkinfo.getGameList().size() > 0) {
                if (isWriteLogEnabled()) {
                    Logger.d("gamesdk_GameData", "GameInfo from net file " + gamesdkinfo);
                }
                return gamesdkinfo;
            } else {
                Logger.d("gamesdk_GameData", "GameInfo from net file gameList is null");
            }
        }

        gamesdkinfo = loadGameDataFromAssets("cmgamesdkinfo.json",
                CmGameSdkInfo.class);

        return (CmGameSdkInfo) gamesdkinfo;
    }

    /**
     * @return true if GDT ad keys are configured and the GDT SDK and its adapter are present
     */
    public static boolean isGdtSdkPresent() {
        // The three configured ids are checked first, so with none set no reflection is attempted
        // and the answer is false.
        if (gdtAvailable == null) {
            if (TextUtils.isEmpty(GameLauncher.config.gdtInfo.rewardVideoId)
                    && TextUtils.isEmpty(GameLauncher.config.gdtInfo.bannerId)
                    && TextUtils.isEmpty(GameLauncher.config.gdtInfo.interId)) {
                gdtAvailable = false;
            } else {
                Class adViewSDKClass = null;
                Class gdtAdClass = null;
                // Both classes must load by name; a lookup that throws leaves its variable null,
                // which makes the result false.
                try {
                    adViewSDKClass = Class.forName("com.qq.e.ads.banner.BannerView");
                    gdtAdClass = Class.forName("com.cmgame.gdtfit.GDTGameAd");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (adViewSDKClass == null || gdtAdClass == null) {
                    gdtAvailable = false;
                } else {
                    gdtAvailable = true;
                }
            }
        }
        return gdtAvailable.booleanValue();
    }

    /**
     * Parses a json asset file into a bean.
     */
    public static <DataBean> DataBean loadGameDataFromAssets(String fileName, Class<DataBean> type) {
        // A missing or empty asset returns null without trying to parse.
        String dataJson = AssetReader.readAssetText(SdkState.appContext, fileName);
        if (TextUtils.isEmpty(dataJson)) {
            Logger.d("gamesdk_GameData", "DataFromAssets Assets file data not found fileName: " + fileName);
            return null;
        }
        DataBean data = null;
        try {
            // Gson yields null for JSON text such as "null"; that case is logged as an error but
            // still returned as null, the same result as a parse exception.
            data = new Gson().fromJson(dataJson, type);
            if (isWriteLogEnabled()) {
                Logger.d("gamesdk_GameData", "DataFromAssets assets data " + data);
            }
            if (data == null) {
                Logger.e("gamesdk_GameData", "DataFromAssets data is null fileName: " + fileName + " dataJson: " + dataJson);
            }
            return data;
        } catch (Exception e) {
            Logger.e("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Logger.e("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error", e);
            return null;
        }
    }

    /**
     * Parses a json file saved in the SDK cache directory into a bean.
     */
    public static <DataBean> DataBean loadGameInfoFromSavedFile(String fileName, Class<DataBean> type) {
        // Without a cache directory nothing can be read, so null is returned before any path is
        // built.
        File dir = FileUtils.getCacheDir(SdkState.appContext);
        if (dir == null) {
            return null;
        }
        // The full path is the cache directory joined with the given file name.
        fileName = PathUtil.ensureTrailingSeparator(dir.getPath()) + fileName;
        String dataJson = FileUtils.readFile(fileName);

        DataBean data = null;
        // Empty file text is not treated as an error: data stays null and is returned without an
        // error log, whereas a parse exception also returns null but logs the raw text.
        if (TextUtils.isEmpty(dataJson)) {
            Logger.d("gamesdk_GameData", "GameInfoFromSavedFile external data empty fileName: " + fileName);
        } else {
            try {
                data = new Gson().fromJson(dataJson, type);
                if (isWriteLogEnabled()) {
                    Logger.d("gamesdk_GameData", "GameInfoFromSavedFile assets data " + data);
                }
                if (data == null) {
                    Logger.e("gamesdk_GameData", "GameInfoFromSavedFile data is null fileName: " + fileName + " dataJson: " + dataJson);
                }
            } catch (Exception e) {
                Logger.e("gamesdk_GameData", "GameInfoFromSavedFile parse external data error dataJson: " + dataJson);
                Logger.e("gamesdk_GameData", "GameInfoFromSavedFile parse external data error", e);
                return null;
            }
        }

        return data;
    }

    /**
     * Gates the verbose logging of parsed beans in the loaders above; the switch is off when the
     * preference was never written.
     */
    public static boolean isWriteLogEnabled() {
        return getPrefBoolean("sp_sdk_write_log_switch", false);
    }

    /**
     * Builds the fields shared by every report; initInfocReporter stores this map as
     * requestBuilder.commonValues.
     */
    public static ContentValues buildCommonValues(Application application) {
        ContentValues contentValues1 = new ContentValues();
        contentValues1.put("xaid", DeviceUtils.getAndroidId(application));
        contentValues1.put("ver", Integer.valueOf(CmGameUtils.getAppVersionCode(application)));
        contentValues1.put("cn", SdkState.appId);
        contentValues1.put("mcc", 0);
        contentValues1.put("mnc", 0);
        contentValues1.put("brand", DeviceUtils.getBrand());
        // The model string is read once and kept in DeviceUtils.romVersion, so later calls reuse
        // it; "unknow" is passed as the default for the property lookup.
        if (TextUtils.isEmpty(DeviceUtils.romVersion)) {
            DeviceUtils.romVersion = DeviceUtils.getSystemProperty("ro.product.model", "unknow");
        }
        contentValues1.put("model", DeviceUtils.romVersion);
        contentValues1.put("api_level", Integer.valueOf(DeviceUtils.getSdkVersion()));
        // rom becomes "" when the ROM name is null, and rom_ver takes the name when the version is
        // null.
        DeviceUtils.RomInfo romInfo = DeviceUtils.getRomInfo();
        if (romInfo.name == null) {
            contentValues1.put("rom", "");
        } else {
            contentValues1.put("rom", romInfo.name);
        }
        if (romInfo.version == null) {
            contentValues1.put("rom_ver", romInfo.name);
        } else {
            contentValues1.put("rom_ver", romInfo.version);
        }
        contentValues1.put("iid", SdkState.getSdkVersion());
        contentValues1.put("cube_ver", GameLauncher.getCubeVersion());
        int accountId = 0;
        contentValues1.put("accountid", Integer.valueOf(accountId));

        contentValues1.put("uptime", 1000);
        contentValues1.put("imei", "");
        contentValues1.put("mac", "");
        return contentValues1;
    }

    /**
     * @return true if called again within one second of the previous call
     */
    public static boolean isRapidCall() {
        // The current time is stored on every call, so each call is compared with the one just
        // before it: calls at 0, 800 and 1600 ms give false, true, true, since each gap is 800 ms.
        long nowTime = System.currentTimeMillis();
        boolean result = nowTime - lastCallTime <= 1000L;
        lastCallTime = nowTime;
        return result;
    }

    /**
     * Scans from the end and keeps everything up to the last character not in specialChars:
     * "a/b//" with {'/'} gives "a/b". A string made only of those characters, or an empty string,
     * gives "".
     */
    public static String trimTrailingChars(String str, char[] specialChars) {
        int pos = str.length() - 1;
        for (; pos >= 0; --pos) {
            char ch = str.charAt(pos);
            boolean trim = false;
            for (char tc : specialChars) {
                if (ch == tc) {
                    trim = true;
                    break;
                }
            }
            if (!trim) {
                return str.substring(0, pos + 1);
            }
        }
        return "";
    }

    public static int getPrefInt(String key, int defValue) {
        return StoreRegistry.defaultStore.getInt(key, defValue);
    }

    /**
     * Uses isAvailable rather than isConnected, unlike isNetworkConnected and
     * hasNetworkConnection; a null context or service, or any exception, counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                try {
                    if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()) {
                        return false;
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Reads a boolean from the SDK preferences.
     */
    public static boolean getPrefBoolean(String key, boolean defValue) {
        return StoreRegistry.defaultStore.getBoolean(key, defValue);
    }

    /**
     * Reads the first-package switch, which is off when the preference is absent.
     */
    public static boolean isFirstPackageSwitchOn() {
        boolean infoFromSpFirst = getPrefBoolean("sp_sdk_first_package_switch", false);
        return infoFromSpFirst;
    }

    /**
     * Same outcome as hasNetworkConnection, but an exception from getActiveNetworkInfo is only
     * printed and then treated as not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }

        NetworkInfo info = null;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null && info.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads a long from the SDK preferences.
     */
    public static long getPrefLong(String key, long defValue) {
        return StoreRegistry.defaultStore.getLong(key, defValue);
    }

    /**
     * Null, empty and whitespace-only input and any parse exception all return null, so a caller
     * cannot tell bad JSON from no JSON.
     */
    public static Object parseJson(Type type, String str) {
        // Shares the EmptyMarker.class lock with toJson and parseJsonToken, so these Gson calls
        // run one at a time.
        synchronized (EmptyMarker.class) {
            try {
                if (str == null || "".equals(str.trim())) {
                    return null;
                }
                return new Gson().fromJson(str, type);
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * @return 0 when not connected, 2 for Wi-Fi, 4 / 8 / 16 for 2G / 3G / 4G mobile networks,
     * 1 for other networks or when no context or service is available, 32 on a NullPointerException
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 1;
        }
        // Stays 0 when there is no active network or it is not connected.
        int networkType = 0;
        try {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                int type = activeNetworkInfo.getType();
                int subtype = activeNetworkInfo.getSubtype();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    networkType = 2;
                } else {
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes fall into three groups returned directly as 4, 8 or 16;
                        // the returns bypass networkType, and any unlisted subtype, including 0,
                        // breaks out to become 1.
                        switch (subtype) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                return 4;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                return 8;
                            case 13:
                                return 16;
                            default:
                                break;
                        }
                    }
                    // Reached for a mobile network with an unlisted subtype and for every
                    // connected type that is neither Wi-Fi nor mobile.
                    networkType = 1;
                }
            }
        } catch (NullPointerException e) {
            networkType = 32;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null o1 with a non-null o2 is not.
     */
    public static boolean isEqualObject(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * Converts an object to json.
     * Returns "" for a null object or when the conversion fails.
     */
    public static String toJson(Object obj) {
        // Holds the same lock as parseJson, so serialization never overlaps parsing.
        synchronized (EmptyMarker.class) {
            if (obj != null) {
                try {
                    return new Gson().toJson(obj);
                } catch (Exception e) {
                    return "";
                }
            }
            return "";
        }
    }

    public static Object parseJsonToken(TypeToken<?> typeToken, String str) {
        synchronized (EmptyMarker.class) {
            // parseJson takes the same lock again; Java monitors are reentrant, so the nested
            // block does not deadlock.
            return parseJson(typeToken.getType(), str);
        }
    }

    /**
     * @param time time
     * @return true if the time is on the current day
     */
    public static boolean isSameDay(long time) {
        // Compares year, month and day of month in the default time zone, not a 24-hour window:
        // 23:59 yesterday and 00:01 today are two minutes apart but give false.
        Date date = new Date(time);


        Calendar calendar_1 = Calendar.getInstance();
        Date date_1 = new Date();
        calendar_1.setTime(date_1);
        Calendar calendar_2 = Calendar.getInstance();
        calendar_2.setTime(date);
        if (calendar_1.get(calendar_1.YEAR) == calendar_2.get(calendar_2.YEAR) &&
                calendar_1.get(calendar_1.MONTH) == calendar_2.get(calendar_2.MONTH) &&
                calendar_1.get(calendar_1.DAY_OF_MONTH) == calendar_2.get(calendar_2.DAY_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the three most recently played games
     */
    public static List<PlayGameBean> getRecentPlayGames() {
        return getLastPlayGames(3);
    }

    /**
     * @return the most recently played games, at most gameQunatity of them
     */
    public static List<PlayGameBean> getLastPlayGames(int gameQunatity) {
        // The stored list is treated as oldest-first, so the tail is returned: with 5 saved and 3
        // requested, entries 2 to 4 come back as a subList view of the parsed list.
        List<PlayGameBean> gameBeanList = null;
        try {
            String infoJsonStr = CmGameUtils.getPrefString("LASTPLAY_GAMELIST", "");
            if (!TextUtils.isEmpty(infoJsonStr)) {
                gameBeanList = (List<PlayGameBean>) new Gson().fromJson(infoJsonStr, new GameListType().getType());
                if (null != gameBeanList && gameBeanList.size() > gameQunatity) {
                    return gameBeanList.subList(gameBeanList.size() - gameQunatity, gameBeanList.size());
                }
                // Returned as parsed, which can be null when the stored text parses to null. An
                // empty preference or any exception, including a subList range error from a
                // negative count, yields a new empty list.
                return gameBeanList;
            }
        } catch (Exception e) {
            Logger.e("gamesdk_GameData", "fetch last play games error", e);
        }
        return new ArrayList<>();
    }

    public static void reportEvent(int type, String className, String which, String description, String detailedua, boolean record) {
        // The event is dropped without a trace when isNetworkAvailable reports no usable network.
        if (!isNetworkAvailable(SdkState.application)) {
            return;
        }
        WebLoadReport.reportDetailed(type, className, which, description, detailedua, record);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        SdkState.imageLoader.loadImage(context, url, imageView, 0);
    }

    /**
     * Writes a 2-byte little-endian length followed by the UTF-8 bytes, each XORed with 0x88; null
     * or empty text writes only a zero length. For example, "A" (0x41) becomes {0x01, 0x00, 0xC9}.
     */
    public static void writeStringField(ByteArrayOutputStream out, String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                out.write(shortToBytes((short) 0));
                return;
            }

            if (TextUtils.isEmpty(data)) {
                out.write(shortToBytes((short) 0));
                return;
            }
            byte[] bytes = null;
            try {
                if (TextUtils.isEmpty(data)) {
                    bytes = shortToBytes((short) 0);
                } else {
                    bytes = data.getBytes("UTF-8");
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] = (byte) (bytes[i] ^ 0x88);
                    }
                }
            } catch (Exception e) {
                bytes = shortToBytes((short) 0);
                ReportLog.logException(e);
            }

            if (bytes != null && bytes.length != 0) {
                out.write(shortToBytes((short) bytes.length));
                out.write(bytes);
                return;
            }
            out.write(shortToBytes((short) 0));
        } catch (IOException e) {
            // ByteArrayOutputStream.write(byte[]) is inherited from OutputStream and declares
            // IOException, which is rethrown unchecked here.
            throw CmGameUtils.<RuntimeException>sneakyThrow(e);
        }

    }

    /**
     * Encodes one report record. The output is a 2-byte packet id, then the packed bit-field bytes
     * when any bit fields exist, then every other field in definition order. Returns null when
     * either argument is null or the definition has more fields than values are supplied.
     */
    public static byte[] serializeData(DatFileItem datFileItem, ContentValues contentValues) {
        if (datFileItem == null || contentValues == null) {
            ReportLog.logStrict("serializeData error : datFileItem == null || contentValues == null");
            return null;
        }

        // A packetId of -1 marks an item whose definition is not parsed yet. Parsing stores
        // packetId and fieldNames on the item and clears definition, so it happens once per item.
        if (datFileItem.packetId == -1) {
            String[] datas = datFileItem.definition.split(" ");

            // The first space-separated token is "name:id" and the rest are "field:type". For
            // example, "evt:394 a:int b:string c:bit" gives packetId 394 and fieldNames [a:int,
            // b:string, c:bit].
            String packet = datas[0];
            if (!TextUtils.isEmpty(packet) && packet.contains(":")) {
                String[] packetArrays = packet.split(":");
                ReportLog.logDebug("====================解析数据==============   " + packetArrays[0]);
                datFileItem.packetId = Integer.parseInt(packetArrays[1]);
            }
            int fieldTotal = datas.length;
            if (fieldTotal > 1) {
                ArrayList<String> fieldNames = new ArrayList<>();
                for (int i = 1; i < fieldTotal; i++) {
                    String currentField = datas[i];
                    if (!TextUtils.isEmpty(currentField)) {
                        fieldNames.add(currentField);
                    }
                }
                datFileItem.fieldNames = fieldNames;
            }
            // the definition has been parsed
            datFileItem.definition = null;
        }


        List<String> fieldNames = datFileItem.fieldNames;
        int fieldsNum = fieldNames.size();
        int contentNum = contentValues.size();
        // Only counts are compared: fewer values than fields aborts, while extra values are
        // allowed and never written.
        if (fieldsNum > contentNum) {
            ReportLog.logStrict(datFileItem.name + "埋点表中,kfmt.dat文件中字段长度和传入数据长度不同，" +
                    " .dat文件中该埋点长度是：" + fieldsNum + " ,传入数据长度是：" + contentNum);
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //查找是否有bit 字段
        byte[] bits = new byte[(fieldsNum - 1) / 8 + 1];

        int bitIndex = 0;
        for (int i = 0; i < fieldsNum; i++) {
            String nameAndType = fieldNames.get(i);
            // A field token without ":type" is skipped and writes nothing.
            if (!nameAndType.contains(":")) {
                continue;
            }
            String[] parts = nameAndType.split(":");
            String name = parts[0];
            String type = parts[1];
            try {
                byte[] bytes = null;
                // Numeric types are written little-endian at 2, 4 or 8 bytes; an unknown type name
                // matches no case and writes nothing.
                switch (type) {
                    case "short":
                        out.write(CmGameUtils.shortToBytes(contentValues.getAsInteger(name).shortValue()));
                        break;

                    case "int":
                        out.write(CmGameUtils.intToBytes(contentValues.getAsLong(name).intValue()));
                        break;

                    case "int64":
                        out.write(CmGameUtils.longToBytes(contentValues.getAsLong(name).longValue()));
                        break;

                    case "byte":
                        // OutputStream.write(int) keeps only the low 8 bits of the value.
                        out.write((byte) contentValues.getAsShort(name).shortValue());
                        break;

                    case "string":
                        String s = contentValues.getAsString(name);
                        writeStringField(out, s);
                        break;
                    case "binary":

                        // Accepts either a byte[] value or a hex string; when getAsByteArray fails
                        // or returns null, the string form is decoded with hexToBytes.
                        try {
                            bytes = contentValues.getAsByteArray(name);
                            if (bytes == null) {
                                bytes = CmGameUtils.hexToBytes(contentValues.getAsString(name));
                            }
                        } catch (Exception e) {
                            bytes = CmGameUtils.hexToBytes(contentValues.getAsString(name));
                        }

                        // Raw bytes get the same 2-byte length prefix as strings, but with no XOR.
                        if (bytes.length == 0) {
                            out.write(shortToBytes((short) 0));
                        } else {
                            out.write(shortToBytes((short) bytes.length));
                            out.write(bytes);
                        }
                        break;

                    //这个放在最后
                    case "bit":
                        // Accepts a Boolean, or text "true" in any case, or "1". Each bit field
                        // takes the next bit, lowest first: a true third bit field sets bits[0] |=
                        // 0x04.
                        Object value = contentValues.get(name);
                        boolean boolValue = false;
                        try {
                            boolValue = (Boolean) value;
                        } catch (ClassCastException e) {
                            boolValue = Boolean.valueOf(value.toString().trim());
                            if (!boolValue) {
                                boolValue = "1".equals(value.toString().trim());
                            }
                        }
                        if (boolValue) {
                            bits[bitIndex / 8] |= (1 << (bitIndex % 8));
                        }

                        bitIndex++;
                        break;
                }

            } catch (Exception e) {
                ReportLog.logStrict(datFileItem.name + "埋点表中 " + name + "字段类型错误，请对照kfmt.dat文件中修改相应类型");
                try {
                    out.write(CmGameUtils.shortToBytes((short) 0));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            ReportLog.logException(e);
        }


        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {

            // The packet id is cut to 16 bits and always comes first.
            baos.write(shortToBytes((short) datFileItem.packetId));

            // Only the bytes actually holding bits are written: 3 bits need 1 byte and 9 bits need
            // 2. With no bit fields bitIndex is 0 and nothing is written.
            int bytesLength = (bitIndex - 1) / 8 + 1;
            if (bitIndex > 0) {

                baos.write(Arrays.copyOf(bits, bytesLength));
            }
            baos.write(out.toByteArray());
            baos.flush();
            baos.close();
        } catch (IOException e) {
            ReportLog.logException(e);
        }

        return baos.toByteArray();
    }

    /**
     * Little-endian over 8 bytes: each pass takes the low byte and shifts right by 8, so 1 becomes
     * {1, 0, 0, 0, 0, 0, 0, 0}.
     */
    public static byte[] longToBytes(long s) {
        byte[] buf = new byte[8];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = Long.valueOf(s & 0xff).byteValue();
            s >>= 8;
        }
        return buf;
    }

    /**
     * Little-endian over 4 bytes: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToBytes(int res) {
        byte[] targets = new byte[4];

        targets[3] = (byte) (res >> 24);

        targets[2] = (byte) (res >> 16);

        targets[1] = (byte) (res >> 8);

        targets[0] = (byte) (res & 0xff);

        return targets;

    }


    /**
     * Configures reporting from the application: common values, server address, the kfmt raw
     * resource, the request builder defaults, the preferences file, connectivity and locale
     * receivers, and an activity lifecycle hook.
     */
    public static void initInfocReporter(Application application) {

        // Reporting is switched off at the start, and nothing in this method switches it back on.
        InfocConfig.setEnabled(false);

        ContentValues contentValues = CmGameUtils.buildCommonValues(application);
        ReportConfig reportConfig = new ReportConfig(application);
        InfocConfig.serverAddress = InfocConfig.baseUrl = SdkState.server("https://stats.example");
        InfocConfig.loadConfig(application.getResources().openRawResource(R.raw.kfmt));
        InfocConfig.debugMode = false;
        InfocConfig.reportConfig = reportConfig;

        ReportRequestBuilder requestBuilder = ReportRequestBuilder.getInstance();
        requestBuilder.eventName = "gamemoneysdk_public";
        requestBuilder.commonValues = contentValues;
        requestBuilder.packetId = 394;
        requestBuilder.immediate = true;

        InfocManager infocManager = InfocManager.getInstance();
        infocManager.context = application.getBaseContext();
        Context baseContext = application.getBaseContext();
        if (baseContext == null) {
            ReportLog.logStrict("init error ，context is null");
        } else {
            // The preferences file is named after the package with an "_infoc_config_pref" suffix;
            // mode 0 is Context.MODE_PRIVATE.
            InfocPrefs.preferences = baseContext.getSharedPreferences(baseContext.getPackageName() + "_infoc_config_pref", 0);
        }
        // start posting automatically when connectivity or locale changes
        if (infocManager.context != null && infocManager.handler == null && infocManager.autoPostEnabled) {
            // Setting the handler here makes the null check above skip receiver registration if
            // this method runs again for the same InfocManager.
            infocManager.handler = new Handler(infocManager.context.getMainLooper());
            try {
                ReportLog.logDebug("initAutoPoster");
                IntentFilter connectivityFilter = new IntentFilter();
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                infocManager.context.registerReceiver(infocManager.systemReceiver, connectivityFilter);
                IntentFilter localeFilter = new IntentFilter();
                localeFilter.addAction("android.intent.action.LOCALE_CHANGED");
                infocManager.context.registerReceiver(infocManager.systemReceiver, localeFilter);
            } catch (Exception e) {
                ReportLog.logException(e);
            }
        }

        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHook());

    }

    /**
     * Two hex digits per byte: "0aFF" gives {0x0A, (byte) 0xFF}. A trailing odd digit is ignored,
     * and a non-hex pair throws NumberFormatException, which serializeData's catch handles.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.trim().equals("")) {
            return new byte[0];
        }

        byte[] bytes = new byte[hexString.length() / 2];
        String hexStr;
        for (int i = 0; i < hexString.length() / 2; i++) {
            hexStr = hexString.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) (Integer.parseInt(hexStr, 16));
        }

        return bytes;
    }

    /**
     * @param count upper bound, exclusive
     * @return a random number from 0 to count-1, or 0 if count is less than 1
     */
    public static int randomBelow(int count) {
        if (count < 1) {
            return 0;
        }
        // Because count is at least 1 here, the range passed on is never empty.
        return randomInRange(0, count);
    }

    /**
     * @param min lower bound, inclusive, must be at least 0
     * @param max upper bound, exclusive
     * @return a random number from min to max-1, or 0 if the bounds are invalid
     */
    public static int randomInRange(int min, int max) {
        if (min < 0 || min > max) {
            return 0;
        }
        // A new Random is created on every call.
        Random random = new Random(); // 实例一个随机数制造器

        int result = random.nextInt(max - min) + min;
        return result;
    }

    /**
     * Any failure, including a missing package, falls back to a blank PackageInfo whose
     * versionCode is 0.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            packageInfo = new PackageInfo();
        }
        return packageInfo.versionCode;
    }

    /**
     * @return the current time in milliseconds followed by six random digits
     */
    public static String generateSessionId() {
        // The six digits are appended as characters, so leading zeros stay: millis 1234567890123
        // with digits 042917 gives "1234567890123042917".
        Long timeStamp = System.currentTimeMillis();
        Random rand = new Random();
        StringBuilder seed = new StringBuilder();
        while (seed.length() < 6) {
            int random = rand.nextInt(10);
            seed.append(random);
        }

        String sessionId = new StringBuilder().append(timeStamp).append(seed.toString()).toString();
        ReportLog.logDebug("产生sessionid:" + sessionId);
        return sessionId;
    }

    /**
     * Reads the console switch, which is off when the preference is absent.
     */
    public static boolean isConsoleSwitchOn() {
        boolean infoFromSpFirst = getPrefBoolean("sp_sdk_console_switch", false);
        return infoFromSpFirst;
    }

    /**
     * True below Android M, where runtime checks do not apply, or when there is no context.
     * Otherwise true only when both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are granted; the
     * list of missing permissions is used only for its size.
     */
    public static boolean hasRequiredPermissions() {
        Context context = SdkState.appContext;
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        List<String> reqPermissDate = new ArrayList<String>();
            boolean isDe = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
            if (isDe) {
                reqPermissDate.add(Manifest.permission.READ_PHONE_STATE);
            }
            boolean isAllower = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            if (isAllower) {
                reqPermissDate.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        if (reqPermissDate == null || reqPermissDate.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Like isNetworkConnected, but getSystemService also sits inside the try and exceptions are
     * logged through ReportLog.
     */
    public static boolean hasNetworkConnection(Context context) {
        boolean connected = false;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (cm != null) {
                info = cm.getActiveNetworkInfo();
            }
            if (info != null && info.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            ReportLog.logException(e);
        }
        return connected;
    }

    public static void runWithTimeout(NamedRunnable task) {
        // Starts a new TimeoutThread for each task with a 30000 ms value and returns without
        // waiting for it.
        new TimeoutThread(task, 30000L).start();
    }

    /**
     * Reads an interaction ad setting, first for this channel and then from the common section,
     * and converts it to the requested type. Returns defValue if the value is missing or cannot be converted.
     */
    public static <T> T getAdConfigValue(String section, String key, T defValue, Class<T> type) {
        // The first call loads the config. The cached file is kept only if it parses with a
        // non-empty ad config map; otherwise the bundled asset is used. The result is stored
        // through AdConfigHolder.setAdConfig, and a null result means the next call tries again.
        CmGameAdConfig adConfig = AdConfigHolder.adConfig;
        if (adConfig == null) {
            File dir = FileUtils.getCacheDir(SdkState.appContext);
            CmGameAdConfig config;
            if (dir != null) {
                String dataJson = FileUtils.readFile(PathUtil.ensureTrailingSeparator(dir.getPath()) + "cmgamenet_ad_config.json");
                if (TextUtils.isEmpty(dataJson)) {
                    Logger.d("gamesdk_AdPool", "external data empty");
                    config = null;
                } else {
                    try {
                        config = new Gson().fromJson(dataJson, CmGameAdConfig.class);
                    } catch (Exception e) {
                        Logger.e("gamesdk_AdPool", "parse external data error", e);
                        config = null;
                    }
                }
            } else {
                config = null;
            }
            if (config != null && config.getAdConfig() != null && config.getAdConfig().size() > 0) {
                Logger.d("gamesdk_AdPool", "getAdConfig from saved data");
            } else {
                String dataJson = AssetReader.readAssetText(SdkState.appContext, "cmgamesdk_ad_config.json");
                if (TextUtils.isEmpty(dataJson)) {
                    Logger.d("gamesdk_AdPool", "getAdConfig asset file data not found");
                    config = null;
                } else {
                    try {
                        config = new Gson().fromJson(dataJson, CmGameAdConfig.class);
                        Logger.d("gamesdk_AdPool", "getAdConfig assets data " + config);
                    } catch (Exception e) {
                        Logger.e("gamesdk_AdPool", "getAdConfig parse assets data error", e);
                        config = null;
                    }
                }
            }
            AdConfigHolder.setAdConfig(config);
            adConfig = AdConfigHolder.adConfig;
        }
        Object value;
        // Lookup order: this channel's section, this channel's "default", then the common section,
        // the common "default", and finally defValue. For example, a key missing from the channel
        // but present in common "default" as 3 resolves to 3.
        lookup:
        {
            if (adConfig != null && adConfig.getAdConfig() != null) {
                Map<String, Map<String, Map<String, Object>>> channelConfig =
                        (Map) adConfig.getAdConfig().get(SdkState.appId);
                if (channelConfig != null) {
                    Map<String, Map<String, Object>> interactionConfig = channelConfig.get("interactionADConfig");
                    if (interactionConfig != null) {
                        Map<String, Object> sectionConfig = interactionConfig.get(section);
                        if (sectionConfig != null && sectionConfig.containsKey(key)) {
                            value = sectionConfig.get(key);
                            break lookup;
                        }
                        Map<String, Object> defaultConfig = interactionConfig.get("default");
                        if (defaultConfig != null && defaultConfig.containsKey(key)) {
                            value = defaultConfig.get(key);
                            break lookup;
                        }
                    }
                }
                Map<String, Map<String, Map<String, Object>>> commonConfig =
                        (Map) adConfig.getAdConfig().get("common");
                if (commonConfig != null) {
                    Map<String, Map<String, Object>> interactionConfig = commonConfig.get("interactionADConfig");
                    if (interactionConfig != null) {
                        Map<String, Object> sectionConfig = interactionConfig.get(section);
                        if (sectionConfig != null && sectionConfig.containsKey(key)) {
                            value = sectionConfig.get(key);
                        } else {
                            Map<String, Object> defaultConfig = interactionConfig.get("default");
                            if (defaultConfig != null && defaultConfig.containsKey(key)) {
                                value = defaultConfig.get(key);
                            } else {
                                value = defValue;
                            }
                        }
                    } else {
                        value = defValue;
                    }
                } else {
                    value = defValue;
                }
            } else {
                value = defValue;
            }
        }
        // A key that is present with a null or empty value returns defValue, just as a missing key
        // does.
        String valueStr;
        if (value != null) {
            valueStr = value.toString();
        } else {
            valueStr = "";
        }
        if (TextUtils.isEmpty(valueStr)) {
            return defValue;
        }
        try {
            // Whole-number types are parsed through Double, so a JSON number read as 3.0 still
            // converts and 3.7 truncates to 3.
            if (type.equals(Integer.class) || type.equals(int.class)) {
                return (T) Integer.valueOf(Double.valueOf(valueStr).intValue());
            }
            if (type.equals(Long.class) || type.equals(long.class)) {
                return (T) Long.valueOf(Double.valueOf(valueStr).longValue());
            }
            if (type.equals(Boolean.class) || type.equals(boolean.class)) {
                // Boolean.valueOf is true only for "true", ignoring case; any other text gives
                // false.
                return (T) Boolean.valueOf(valueStr);
            }
            if (type.equals(Short.class) || type.equals(short.class)) {
                return (T) Short.valueOf(Double.valueOf(valueStr).shortValue());
            }
            if (type.equals(Float.class) || type.equals(float.class)) {
                return (T) Float.valueOf(valueStr);
            }
            if (type.equals(Double.class) || type.equals(double.class)) {
                return (T) Double.valueOf(valueStr);
            }
            if (type.equals(Byte.class) || type.equals(byte.class)) {
                return (T) Byte.valueOf(Double.valueOf(valueStr).byteValue());
            }
            if (type.equals(Character.class) || type.equals(char.class)) {
                // A char target takes only the first character of the text.
                return (T) Character.valueOf(valueStr.charAt(0));
            }
            if (type.equals(String.class)) {
                return (T) valueStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an unsupported type or a conversion error, so these give the default as
        // well.
        return defValue;
    }

    /**
     * Extracts a zip file into a directory.
     *
     * @return the output directory, ending with a separator
     */
    public static String unzipFile(String zipPath, String descDir) {
        // Requires zipPath to be a non-directory and descDir to be an existing directory; both
        // checks throw RuntimeException. If extraction fails, the streams are closed, descDir is
        // deleted through FileUtils.deleteFile and a wrapping RuntimeException is thrown.
        try {
            File zipFile = new File(zipPath);
            if (zipFile.isDirectory()) {
                throw new RuntimeException("需要解压的文件不合法!");
            }

            File pathFile = new File(descDir);
            if (!pathFile.isDirectory()) {
                throw new RuntimeException("输出路径不合法!");
            }
            // The trailing separator is needed because extractZipEntries builds each output path
            // as descDir plus the entry name.
            if (!descDir.endsWith(File.separator)) {
                descDir = descDir + File.separator;
            }

            FileInputStream fin = new FileInputStream(zipPath);
            ZipInputStream zin = new ZipInputStream(fin);
            try {
                extractZipEntries(descDir, zin);
            }catch (Exception e) {
                zin.close();
                fin.close();
                FileUtils.deleteFile(FileUtils.getFileByPath(descDir));
                throw new RuntimeException("解压失败：", e);
            }
            zin.close();
            fin.close();
            Logger.d("gamesdk_ZipUtils", "decompressionFile: " + descDir);
            return descDir;
        } catch (IOException e) {
            // IOException from opening or closing the streams is rethrown unchecked.
            throw CmGameUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    public static void extractZipEntries(String descDir, ZipInputStream zin) {
        try {
            ZipEntry zipEntry = null;
            zipEntry = zin.getNextEntry();
            if (zipEntry != null) {
                Logger.d("gamesdk_ZipUtils", "decompressionFile nextEntry: " + zipEntry.getName());
            }
            while (zipEntry != null) {
                //解压后的文件名字
                String fileName = zipEntry.getName();
                // Each entry is checked before anything is created: a name like "../x" resolves
                // above descDir and stops extraction with an IOException.
                if (!isInsideDir(descDir, descDir + fileName)) {
                    throw new IOException("Entry is outside the target dir: " + fileName);
                }
                //解决zip压缩文件的包名问题

                String[] s1 = fileName.split("/");
                // Every path segment without a dot is created as a nested directory: "a/b/c.png"
                // creates descDir/a/ and descDir/a/b/.
                StringBuilder sb = new StringBuilder();
                for (String aS1 : s1) {
                    if (!aS1.contains(".")) {
                        sb.append(aS1).append("/");
                        FileUtils.createDir(descDir + sb.toString());
                    }
                }
                fileName = descDir + fileName;

                // Zip directory entries end with "/", so they only create a folder and have no
                // data to copy.
                if (fileName.endsWith("/")) {
                    FileUtils.createDir(fileName);
                } else {

                    File decompressionFile = new File(fileName);
                    // When the target is missing, its parent directories and an empty file are
                    // created first.
                    File decompressionFile2 = FileUtils.getFileByPath(fileName);
                    if (decompressionFile2 != null) {
                        if (decompressionFile2.exists()) {
                            decompressionFile2.isFile();
                        } else {
                            if (FileUtils.ensureParentDir(decompressionFile2.getParentFile())) {
                                try {
                                    decompressionFile2.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }


                    Logger.d("gamesdk_ZipUtils", "decompressionFile: " + decompressionFile.getAbsolutePath());
                    FileOutputStream fout = new FileOutputStream(decompressionFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fout);
                    byte[] bytes = new byte[1024];
                    int c;
                    // Copies in 1 KB chunks until read returns -1, which marks the end of the
                    // current entry rather than of the whole zip.
                    while ((c = zin.read(bytes)) != -1) {
                        bos.write(bytes, 0, c);
                    }
                    bos.close();
                    fout.close();
                }
                // Closing the entry before getNextEntry moves the stream to the next entry's data.
                zin.closeEntry();

                zipEntry = zin.getNextEntry();
            }
        } catch (IOException e) {
            throw CmGameUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments and symlinks. Adding the separator keeps a
     * sibling such as /out2 from matching a base of /out.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String basePath = new File(baseDir).getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates
        // unchanged. Callers write "throw sneakyThrow(e)" only so the method is seen to end there;
        // the return is never reached.
        throw (T) thrown;
    }
}
