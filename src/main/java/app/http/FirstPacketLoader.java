/*
 * Serves an H5 game's files from a local copy on disk. load parses the game URL into a prefix,
 * game id and version, and keeps only the matching version directory under firstDir/gameId. It
 * then either loads the page in the WebViewHost or starts downloading the resource zip.
 * openResource is called per request and returns a stream of the local file, or null when no local
 * file applies. parseUrl sets urlPrefix, gameId, version, zipFileName and zipUrl, and openResource
 * and load read those fields afterwards.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.gamelist.CmGameUtils;
import net.zendezo.DownloadManager;
import util.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * H5游戏首包加载器
 *
 */
public class FirstPacketLoader {
    private static final String TAG = "gamesdk_first_packet";

    public String currentUrl;
    /**
     * Scheme, host and first path segment of the game URL, set by parseUrl. Request URLs that
     * start with it are mapped under firstDir.
     */
    public String urlPrefix;
    /**
     * 本地包存放位置
     */
    public String firstDir;
    /**
     * 游戏id
     */
    public String gameId;
    /**
     * 文件放置最外层目录
     */
    public String dataDir;
    /**
     * 游戏版本号
     */
    public String version;
    /**
     * 压缩包文件名
     */
    public String zipFileName = "";
    public String zipUrl;
    /**
     * 是否开启
     */
    public static boolean enabled;
    /**
     * 是否开始拦截
     */
    public Boolean interceptEnabled;
    /**
     * 是否 load
     */
    public Boolean loadStarted;
    public Handler mainHandler;
    /**
     * 资源无法匹配的次数，超过10次后停止拦截
     */
    public int failureCount = 0;
    /**
     * 当前展示内容的WebView
     */
    public WebViewHost webViewHost;

    /**
     * Static map, shared by every loader, from an exact request URL to a path relative to
     * firstDir. It is checked before the prefix rule and before the query is stripped, so a key
     * must match the full URL.
     */
    public static HashMap<String, String> resourceMap = new UrlFileMap();

    /**
     * enabled is static, so each new loader overwrites it for all loaders. It becomes true only
     * when both the fpack config value (default false) and the first-package switch are true.
     */
    public FirstPacketLoader(Context context) {
        dataDir = context.getApplicationInfo().dataDir;
        firstDir = dataDir + "/first";
        loadStarted = false;
        enabled = CmGameUtils.getAdConfigValue("", "fpack", false, boolean.class);
        enabled &= CmGameUtils.isFirstPackageSwitchOn();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * HTTP 拦截
     */
    public FileInputStream openResource(String url) {
        if (!interceptEnabled) {
            return null;
        }

        try {
            if (resourceMap != null && resourceMap.containsKey(url)) {
                try {
                    String requestLocalPath = firstDir + "/" + resourceMap.get(url);
                    File requestFile = new File(requestLocalPath);
                    if (requestFile.exists()) {
                        Logger.getInstance().debug(TAG, requestFile.getAbsolutePath() + " exit");
                        return new FileInputStream(requestFile);
                    } else {
                        Logger.getInstance().error(TAG, requestFile.getAbsolutePath() + " not exit");
                        return null;
                    }
                } catch (Exception e) {
                    Logger.getInstance().error(TAG, "shouldInterceptRequest: " + e.getMessage());
                }
            }

            // 如果当前请求的url，不含有这个url前缀，那么直接返回
            if (!url.startsWith(urlPrefix) || firstDir == null) {
                return null;
            }

            // Only the part before the last question mark is mapped to a file, so a.js?v=2 and
            // a.js resolve to the same local file.
            if (url.contains("?")) {
                url = url.substring(0, url.lastIndexOf("?"));
            }
            try {
                // Example: with urlPrefix P, the URL P/g/v/a.js becomes firstDir/g/v/a.js, which
                // matches the firstDir/gameId/version layout that load keeps.
                String requestLocalPath = url.replace(urlPrefix, firstDir);
                File requestFile = new File(requestLocalPath);

                // Rejects paths that resolve outside firstDir, for example through dot-dot
                // segments, before any file is opened.
                if (!isInsideFirstDir(requestFile)) {
                    Logger.getInstance().error(TAG, requestFile.getAbsolutePath() + " outside first dir");
                    return null;
                }

                if (!requestFile.exists()) {
                    // Every missing file counts, and the eleventh miss since the last load turns
                    // interception off for later calls.
                    failureCount++;
                    if (failureCount > 10) {
                        interceptEnabled = false;
                    }
                    Logger.getInstance().error(TAG, requestFile.getAbsolutePath() + " not exist");
                    return null;
                }

                Logger.getInstance().debug(TAG, requestFile.getAbsolutePath() + " exist");
                return new FileInputStream(requestFile);
            } catch (Exception e) {
                Logger.getInstance().error(TAG, "shouldInterceptRequest: " + e.getMessage());
            }
        } catch (Exception e) {
            Logger.getInstance().errorWithCause(TAG, "getInterceptResponse: ", e);
        }
        return null;
    }

    /**
     * Compares canonical paths, which resolve dot-dot segments and symbolic links. The separator
     * suffix stops a sibling such as firstX from passing as inside first.
     */
    private boolean isInsideFirstDir(File file) throws IOException {
        String base = new File(firstDir).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    public void load(String url, final WebViewHost webViewHost) {
        Logger.getInstance().debug(TAG, "url: " + currentUrl);

        currentUrl = url;
        this.webViewHost = webViewHost;

        // Resets the miss counter, so earlier failures do not turn off interception for this URL.
        failureCount = 0;
        // Interception is on only when the URL has at least six slash-separated segments. Parsing
        // also refreshes gameId, version and the zip names used below.
        interceptEnabled = parseUrl(currentUrl);
        loadStarted = true;

        boolean haveFirstZip = false;

        // 是否开始拦截
        if (interceptEnabled) {
            // Every entry under firstDir/gameId not named exactly version is deleted, so only the
            // current version's files stay on disk.
            File rootFile = FileUtils.getFileByPath(firstDir + "/" + gameId);
            List<File> array = FileUtils.listFilesInDir(rootFile, new AcceptAllFileFilter(), false);
            if (array != null) {
                for (File file : array) {
                    String fileName = file.getName();
                    if (fileName.equals(version)) {
                        haveFirstZip = true;
                        Logger.getInstance().debug(TAG, " haveFirstZip: " + zipFileName + " exist");
                    } else {
                        FileUtils.deleteFile(file);
                    }
                }
            }

            Logger.getInstance().debug(TAG, " not haveFirstZip: " + zipFileName);

            // 没有压缩包的情况下，进行下载
            if (!haveFirstZip) {
                final String finalCurrentUrl = currentUrl;
                // 再次确认是否开始拦截
                if (!interceptEnabled) {
                    interceptEnabled = parseUrl(finalCurrentUrl);
                }
                // Without a local copy, the page is not loaded here. The download of zipUrl into
                // dataDir is started, this loader and the start time are handed to
                // DownloadCallback, and the method returns.
                if (zipUrl != null && !zipFileName.equals("")) {
                    final long startDownloadTime = System.currentTimeMillis();

                    DownloadManager.getInstance().download(zipUrl, dataDir, zipFileName, new DownloadCallback(this, startDownloadTime));
                }
                return;
            }
        }

        // Reached when interception is off or when the version directory already exists.
        webViewHost.loadUrl(url);
    }

    public static String getFirstDir(FirstPacketLoader loader) {
        return loader.firstDir;
    }

    /**
     * Changes the static flag shared by every loader, whichever loader is passed.
     */
    public static void setEnabled(FirstPacketLoader loader, boolean enabled) {
        FirstPacketLoader.enabled = enabled;
    }

    public static WebViewHost getWebViewHost(FirstPacketLoader loader) {
        return loader.webViewHost;
    }

    public static Handler getMainHandler(FirstPacketLoader loader) {
        return loader.mainHandler;
    }

    public static String getZipUrl(FirstPacketLoader loader) {
        return loader.zipUrl;
    }

    public static String getCurrentUrl(FirstPacketLoader loader) {
        return loader.currentUrl;
    }

    // 解析url，同时设置相关配置
    // 如果开始拦截，就返回true，除外返回false
    public final boolean parseUrl(String currentUrl) {
        if (currentUrl == null) {
            return false;
        }

        String[] array = currentUrl.split("/");
        // Fewer than six segments means there is no version segment, so the URL is not intercepted
        // and the previous field values stay as they were.
        if (array.length <= 5) {
            return false;
        }

        try {
            urlPrefix = array[0] + "//" + array[2] + "/" + array[3];
            gameId = array[4];
            version = array[5];

            zipFileName = "resource_" + gameId + "_" + version + ".zip";

            zipUrl = currentUrl.substring(0, currentUrl.lastIndexOf("/") + 1) + zipFileName;
            Logger.getInstance().debug(TAG, "mFirstZipFileUrl = " + zipUrl);

            Logger.getInstance().debug(TAG, "mVersion:" + version);
            return true;
        }catch (Exception e) {
            return false;
        }
    }
}
