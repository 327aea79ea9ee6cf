/*
 * Uploads stored report data to the configured server with HTTP POST. A lazily created singleton
 * holds the server URL and a thread pool used by sendAsync, while postData performs one blocking
 * POST and passes the outcome to an optional callback. reportBatch walks a directory of .ich files
 * and deletes those that are too old or have failed too often. It then sends each remaining file
 * alone through the pool for encrypt directories, or packs files into at most 64 KB, gzips them
 * and posts them to the bulk endpoint, repeating while listed files remain unvisited.
 */
package infoc.report;

import android.text.TextUtils;

import infoc.InfocConfig;
import infoc.callback.BatchCallback;
import infoc.callback.ResultCallback;

import infoc.log.ReportLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class ReportManager {
    public static ReportManager instance;
    public String serverUrl;
    public String host;
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    /**
     * The server address is read only once. When it is empty, logStrict is called and neither host
     * nor executor is set, so sendAsync depends on a non-empty address at construction.
     */
    public ReportManager() {
        serverUrl = InfocConfig.serverAddress;
        if (TextUtils.isEmpty(serverUrl)) {
            ReportLog.logStrict("请设置服务器地址");
        } else {
            host = InfocConfig.serverAddress.split("://")[1];
            // Because the queue is unbounded, extra tasks wait in the queue instead of growing the
            // pool past its two core threads.
            executor = new ThreadPoolExecutor(2, 6, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
    }

    /**
     * The null check is repeated inside the class lock so that a thread which waited for the lock
     * does not build a second instance.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues an UploadTask on the pool and returns without waiting, so any result arrives only
     * through the callback.
     */
    public final void sendAsync(final byte[] data, ResultCallback callback) {
        executor.execute(new UploadTask(this, data, callback));
    }

    /**
     * Returns true only when the response parses to status 1. Null data returns false without
     * touching the callback; any other failure, including an exception, calls onFailure with the
     * original bytes.
     */
    public static boolean postData(String serverUrl, byte[] data, ResultCallback callback) {
        boolean success = false;
        if (data == null) {
            return success;
        }
        try {
            URL url = new URL(serverUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // 设置连接超时时间
            connection.setConnectTimeout(60000);
            // 设置读取超时时间
            connection.setReadTimeout(60000);
            connection.connect();
            OutputStream output = connection.getOutputStream();
            output.write(data);
            output.flush();
            output.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line;
            String result = "";
            int count = 0;
            // At most five response lines are kept, each followed by CRLF: count reaches 5 after
            // the fifth line and the loop stops.
            while ((line = reader.readLine()) != null) {
                result += line;
                result += "\r\n";
                count++;
                if (count > 4) {
                    break;
                }
            }
            reader.close();
            connection.disconnect();
            ResponseParser responseParser = ResponseParser.parse(result);
            if (responseParser != null && responseParser.status == 1) {
                ReportLog.logDebug("result： " + result);
                success = true;
            } else {
                ReportLog.logError("result： " + result);
            }
        } catch (Exception e) {
            // Exceptions go through recordError, so with logging disabled they can themselves
            // become remote reports.
            ReportLog.logException(e);
        }

        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure(data);
            }
        }
        return success;
    }

    /**
     * An interruption is logged, not rethrown, and the thread's interrupt flag stays cleared.
     */
    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            ReportLog.logException(e);
        }
    }

    /**
     * Each pass of the outer loop lists dir again, so files deleted or added between passes are
     * seen. Every exit calls batchCallback.onSuccess, even after a failed bulk POST.
     */
    public static void reportBatch(ReportManager manager, File dir, BatchCallback batchCallback) {
        while (true) {
            ReportLog.logDebug("batch report");
            File[] files = dir.listFiles();
            if (files == null) {
                ReportLog.logDebug("data empty");
                if (batchCallback != null) {
                    batchCallback.onSuccess();
                }
                return;
            }
            int totalFileNum = files.length;
            if (totalFileNum == 0) {
                ReportLog.logDebug("data empty");
                if (batchCallback != null) {
                    batchCallback.onSuccess();
                }
                return;
            }

            // Encrypt mode is chosen only from the text of the directory path.
            boolean isEncrypt = dir.getAbsolutePath().contains("encrypt");
            int maxDays = InfocConfig.maxDays;
            int maxReportFails = InfocConfig.maxRetries;


            ArrayList<File> reportFiles = new ArrayList<>();
            // 保存需要上报文件中的所有数据
            ByteBuffer fileData = ByteBuffer.allocate(65536);
            int totalLength = 0;

            // 计算当前要上报的文件数量
            int remainSize = 65536;
            // Counts every file visited, including skipped and deleted ones, so extra below is the
            // number of listed files after the last one visited.
            int index = 0;
            int len;
            for (File ich : files) {
                index++;
                // 数据总长度不能超过1024*64
                if (remainSize <= 0) {
                    ReportLog.logDebug("数据已经达到32K，不再追加");
                    break;
                }
                if (!ich.isFile()) {
                    ReportLog.logDebug("!ich.isFile()");
                    continue;
                }
                long time = 0;
                int id = 0;

                // Limits shrink as the backlog grows. With 2500 files, period is 3, so if maxDays
                // were 7 a file would expire after 2 days, and if maxRetries were 10 after 3
                // failures, which is also the floor.
                int period = totalFileNum / 1000 + 1;

                // 从文件名中解析时间标识和上报失败次数
                String name = ich.getName();
                // Names must end in _<time>_<failures>.ich. A name that does not match leaves time
                // at 0, which keeps outdate true and deletes the file.
                String reg = ".*_(\\d+)_(\\d+).ich";
                Pattern pattern = Pattern.compile(reg);
                Matcher matcher = pattern.matcher(name);
                try {
                    if (matcher.matches()) {
                        time = Long.parseLong(matcher.group(1));
                        id = Integer.parseInt(matcher.group(2));
                        matcher.reset(String.valueOf(id + 1));
                    }
                } catch (Exception e) {
                    ReportLog.logException(e);
                }
                //根据参数修改过期时间和最大重试次数。
                int max_days = maxDays / period;
                max_days = max_days > 0 ? max_days : 1;
                int max_fails = maxReportFails / period;
                max_fails = max_fails < 3 ? 3 : max_fails;
                boolean outdate = true;
                if (time > 0) {
                    // 按整天数计算间隔
                    double interval = (System.currentTimeMillis() - time) / (1000 * 60 * 60 * 24) + 0.5;
                    outdate = (long) interval >= max_days || id >= max_fails;
                }
                if (outdate) {
                    //若ich文件时间标识超过最大天数或者上报失败次数超过上限，则标记文件过期，删除文件
                    boolean delete = ich.delete();
                    ReportLog.logDebug(" 文件已过期: " + ich.getName() + "   ,delete :" + delete);
                    continue;
                }

                byte[] data = null;
                try {
                    FileInputStream in = new FileInputStream(ich);
                    // available() only sizes the read buffer, capped at 1024 bytes, and the loop
                    // still reads the whole file. If it reports 0, data stays null and the file is
                    // skipped but left on disk.
                    int fileSize = in.available();
                    fileSize = fileSize > 1024 ? 1024 : fileSize;
                    if (fileSize <= 0) {
                        in.close();
                    } else {
                        byte[] fileContent = new byte[fileSize];
                        //数据结果
                        ByteArrayOutputStream resultOs = new ByteArrayOutputStream();
                        int length = 0;
                        while ((length = in.read(fileContent)) != -1) {
                            resultOs.write(fileContent, 0, length);
                        }
                        in.close();
                        data = resultOs.toByteArray();
                    }
                } catch (IOException e) {
                    ReportLog.logException(e);
                }


                if (data == null || data.length == 0) {
                    ReportLog.logDebug(ich.getName() + "文件数据为空");
                    continue;
                }

                // 如果是需要加密的数据，则单条直接上报
                if (isEncrypt) {
                    FileCallback fileCallback = new FileCallback(manager, ich);
                    // Each file is sent on its own with a FileCallback for that file, and the 1 s
                    // pause spaces out the uploads queued on the pool.
                    manager.sendAsync(data, fileCallback);
                    sleepQuietly(1000);
                } else {
                    len = data.length;
                    // A file that would overflow the 64 KB buffer ends this pass. It is not added
                    // and stays on disk.
                    if (len > remainSize) {
                        ReportLog.logDebug("数据已经达到32K，不再追加");
                        break;
                    }
                    remainSize -= len;
                    totalLength += len;

                    // 将一部分数据放到要上报的数据中
                    fileData.put(data);

                    // 记录要上报的文件
                    reportFiles.add(ich);
                }

            }

            // A positive value starts another pass over the directory, listed again.
            final int extra = totalFileNum - index;

            // rewind sets the position back to 0 so that get reads back the totalLength bytes put
            // above.
            fileData.rewind();
            // Encrypt mode returns after a single pass, pausing 2 s after the last queued upload
            // before signalling success, even if files were left unvisited.
            if (isEncrypt) {
                sleepQuietly(2000);
                if (batchCallback != null) {
                    batchCallback.onSuccess();
                }
                return;
            } else {

                if (totalLength == 0) {
                    ReportLog.logDebug("批量上报数据为空，无需上报");
                    if (batchCallback != null) {
                        batchCallback.onSuccess();
                    }
                    return;
                }
                // 将要上报数据转化为byte[]
                byte[] data = new byte[totalLength];
                fileData.get(data);

                // 数据gzip压缩
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
                    gzipOutputStream.write(data);
                    // Closing the gzip stream writes its trailer, so out holds complete gzip data
                    // only after this call.
                    gzipOutputStream.close();
                    data = out.toByteArray();

                    boolean result = false;
                    if (data == null) {
                        ReportLog.logDebug("获取数据为null");
                    } else {
                        ReportLog.logDebug("批量上报数据条数：" + reportFiles.size() + "  原始数据大小："
                                + totalLength + "  压缩后数据大小：" + data.length);
                        // 上报 data
                        String bulkUrl = manager.serverUrl + "/bulk/v2/";
                        // The bulk POST gets no callback, so the branch below is the only reaction
                        // to its result.
                        result = postData(bulkUrl, data, null);
                    }
                    if (result) {
                        ReportLog.logDebug("批量上报成功");
                        // 上报成功则删除文件
                        for (File file : reportFiles) {
                            boolean delete = file.delete();
                            if (!delete) {
                                ReportLog.logDebug("删除数据失败" + file.getName());
                            }
                        }
                    } else {
                        ReportLog.logDebug("批量上报失败");
                        for (File file : reportFiles) {
                            // Each file in the failed batch gets its own FileCallback, and every
                            // one receives the whole compressed batch as its argument.
                            new FileCallback(manager, file).onFailure(data);
                        }
                    }
                    out.close();
                } catch (IOException e) {
                    ReportLog.logException(e);
                }
                // Pauses between bulk passes so that repeated passes do not post back to back.
                sleepQuietly(1000);
            }

            // 还有未处理的文件时继续下一轮上报
            if (extra > 0) {
                ReportLog.logDebug("Recursive");
                continue;
            }
            if (batchCallback != null) {
                batchCallback.onSuccess();
            }
            return;
        }
    }


}
