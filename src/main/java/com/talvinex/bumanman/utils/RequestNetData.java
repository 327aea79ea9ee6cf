/*
 * Sends protobuf calls to one backend endpoint over OkHttp and hands each result back on the main
 * thread through CallResultData. A request first checks connectivity and then, for most calls, a
 * stored token; when the token is missing it opens LoginActivity instead of sending. buildReqBase
 * wraps the payload in a ReqBase envelope. The reply is parsed as a ResBase, and its code chooses
 * between onSuccess and onFile. The singleton's client, its main-looper Handler and its url field
 * are shared by every call, and the url field is rewritten on each request.
 */
package com.talvinex.bumanman.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import infoc.log.AppUtils;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.util.PrintingEventLinstener;
import com.talvinex.bumanman.util.StreamTools;

import dataclass.AddGoldReqDataOuterClass;
import dataclass.IndexReqDataOuterClass;
import dataclass.LoginReqDataOuterClass;
import dataclass.ReqBaseOuterClass;
import dataclass.ResBaseOuterClass;
import dataclass.TaskReqDataOuterClass;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * 请求网络数据类
 */
public class RequestNetData {

    /**
     * Built once in the constructor and shared by every request from this instance, so any change
     * to timeouts or interceptors applies to all calls.
     */
    public final OkHttpClient okHttpClient;
    public static final String TAG = "RequestNetData";
    /**
     * Eager singleton created when the class loads and returned by getInstance. The constructor is
     * public, so other instances with their own client and url field can still be made.
     */
    public static final RequestNetData ourInstance = new RequestNetData();
    public MessageLite mMessageLite;
    /**
     * Bound to the main looper so that OkHttp's callbacks, which run on its worker threads, can
     * post their CallResultData calls onto the UI thread.
     */
    public Handler handler =new Handler(Looper.getMainLooper());
    // The backend's address: one setting (system property "bumanman.api"), the given URL by default.
    public static String apiUrl = System.getProperty("bumanman.api", "https://api.app-backend.example/m/v1/index.php");
    /**
     * Overwritten at the start of every request call. Both overloads reset it to apiUrl before the
     * optional headUrl is applied, so a headUrl from one call does not carry over to the next.
     */
    public String url = apiUrl;



    public static RequestNetData getInstance() {
        return ourInstance;
    }


    public RequestNetData() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // log output is discarded
            }
        });
        // At BODY level the interceptor pulls response bodies it logs into the source's buffer.
        // onResponse then reads source().getBuffer() directly instead of reading the stream, so it
        // depends on that buffering having taken place.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


         // Connect, read and write each time out after 20 seconds, and PrintingEventLinstener is
         // registered as the event listener for every call made with this client.
         OkHttpClient.Builder builder = new OkHttpClient.Builder()
                 .connectTimeout(20, TimeUnit.SECONDS)
                 .readTimeout(20, TimeUnit.SECONDS)
                 .writeTimeout(20, TimeUnit.SECONDS)
                 .eventListener(new PrintingEventLinstener());
        builder.addInterceptor(logging);
        okHttpClient = builder.build();
    }

    /**
     * Builds the envelope that every call sends: the method name, the current Unix time in whole
     * seconds as a string (12345678 ms becomes "12345"), a fixed app version, type value 1, the
     * device id from getPhoneIMEI2 and the stored token. A non-null messageLite is packed into an
     * Any whose type URL is only the class's simple name, such as "TaskReqData", and whose value
     * is the message's serialized bytes. With null, the data field stays unset.
     */
    private ReqBaseOuterClass.ReqBase buildReqBase(Context context, String method, MessageLite messageLite) {

        String phoneIMEI = getPhoneIMEI2(context);

        ReqBaseOuterClass.ReqBase.Builder builder = ReqBaseOuterClass.ReqBase.newBuilder()
                .setMethod(method)
                .setDatetime(System.currentTimeMillis() / 1000 + "")
                .setAppVersion("2.3.6")
                .setTypeValue(1)
                .setDid(phoneIMEI + "")
                .setToken(AppUtils.getSharedPreference(context, "user", "token"));
        if (messageLite != null) {
            builder.setData(
                    Any.newBuilder()
                            .setTypeUrl("" + messageLite.getClass().getSimpleName())
                            .setValue(messageLite.toByteString()));
        }
        return builder.build();
    }

    /**
     * Returns the telephony device id and falls back to the Settings ANDROID_ID when that id is
     * empty. A null device id makes isEmpty throw, and the catch then takes the same ANDROID_ID
     * fallback.
     */
    @SuppressLint("MissingPermission")
    private String getPhoneIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            if (imei.isEmpty()) {
                String ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                        Settings.System.ANDROID_ID);
                imei=ANDROID_ID.isEmpty()?"":ANDROID_ID;
            }
            return imei;

        } catch (Exception e) {
            e.printStackTrace();
            String ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                    Settings.System.ANDROID_ID);
            imei=ANDROID_ID.isEmpty()?"":ANDROID_ID;
            return imei;
        }
    }

    /**
     * Same fallback as getPhoneIMEI, but it checks for null first, so a null device id reaches
     * ANDROID_ID without going through the catch. getDeviceId throws SecurityException when
     * phone-state permission is missing, and that case also lands in the catch.
     */
    @SuppressLint("MissingPermission")
    private String getPhoneIMEI2(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }

            String ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                    Settings.System.ANDROID_ID);
            imei=ANDROID_ID.isEmpty()?"":ANDROID_ID;
            return imei;

        } catch (Exception e) {
            e.printStackTrace();
            String ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                    Settings.System.ANDROID_ID);
            imei=ANDROID_ID.isEmpty()?"":ANDROID_ID;
            return imei;
        }

    }


    /**
     * Order matters here: connectivity is checked first, then the token rule, and only then is the
     * envelope built and sent. When LoginActivity is opened for a missing token, the method
     * returns without calling the callback and without any network traffic.
     */
    public void request(Context context, String method, MessageLite messageLite, CallResultData callResultData) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            callResultData.onFile("网络连接不可用，请检查网络设置 !");
            return;
        }

        //不需要 token 的methods
        if (!(messageLite instanceof IndexReqDataOuterClass.IndexReqData ||
                messageLite instanceof LoginReqDataOuterClass.LoginReqData ||
                method.equals("config"))) {
            // Task requests with id 10 or 11 go out without a token, while every other task id
            // needs one. Outside task requests, the method "spread" is also exempt from the token
            // check in this overload.
            if (messageLite instanceof TaskReqDataOuterClass.TaskReqData) {
                int id = ((TaskReqDataOuterClass.TaskReqData) messageLite).getId();
                if(id!= 10 &&  id != 11){
                    String token = AppUtils.getSharedPreference(context, "user", "token");
                    if (token == null || token.isEmpty()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                }
            } else if (!"spread".equals(method)) {
                String token = AppUtils.getSharedPreference(context, "user", "token");
                if (token == null || token.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
            }
        }

        okhttp3.MediaType MEDIA_TYPE_PROTO = MediaType.parse("application/protobuf");
        ReqBaseOuterClass.ReqBase reqBase = buildReqBase(context, method, messageLite);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PROTO, reqBase.toByteArray());
        if (AppUtils.isDebug(context))url = apiUrl;
        else url = apiUrl;


        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);

        // The enqueue callbacks run on an OkHttp worker thread. Every branch below posts to
        // handler, so the CallResultData methods run on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Debug builds show the raw exception message and append it with a
                        // timestamp to requestErrorLog.txt. For timeouts and connect failures the
                        // message follows the time directly, and for other errors it follows after
                        // a colon and newline. Release builds show one fixed retry message.
                        if (AppUtils.isDebug(context)) {
                            if(e instanceof SocketTimeoutException){
                                callResultData.onFile(""+e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+""+e.getMessage(),"/sdcard/bumanman/","requestErrorLog.txt");
                            }else if (e instanceof ConnectException){
                                callResultData.onFile(""+e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+""+e.getMessage(),"/sdcard/bumanman/","requestErrorLog.txt");
                            }else {
                                callResultData.onFile(e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+":\n"+e.getMessage(),"/sdcard/bumanman/","requestErrorLog.txt");
                            }
                        } else callResultData.onFile("服务器开小差了，一会儿再试~");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) {

                try {

                    // A clone of the buffer is read for parsing, which leaves the original buffer
                    // unread. The original can then be drained as a stream into responseString,
                    // which is used only in the debug error log.
                    Buffer buffer = response.body().source().getBuffer();
                    byte[] bytes = buffer.clone().readByteArray();
                    String responseString = StreamTools.readStream(buffer.inputStream());
                    // Invalid protobuf bytes or a null body throw here, and the catch below
                    // reports them through onFile.
                    final ResBaseOuterClass.ResBase resBase = ResBaseOuterClass.ResBase.parseFrom(bytes);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Code 200 passes the Any's raw value bytes to onSuccess, so the
                            // caller must parse them into the message type it expects.
                            if (resBase.getCode() == 200) { // 成功 直接返回
                                callResultData.onSuccess(resBase.getData().getValue());
                            }else if(resBase.getCode() == 5002 && messageLite instanceof  TaskReqDataOuterClass.TaskReqData){
                                callResultData.onFile("您还有奖励未领取 ！");
                            }else if(resBase.getCode() == 5003 && messageLite instanceof  TaskReqDataOuterClass.TaskReqData){
                                callResultData.onFile("分享任务已经完成啦 ！");
                            }else if (resBase.getCode() == 500 && messageLite instanceof AddGoldReqDataOuterClass.AddGoldReqData) {
                                callResultData.onFile("手机时间异常，操作失败 ！");
                            }  else {
                                // In this overload the server's own msg reaches the caller in
                                // every build mode. Debug builds also log the method, msg and
                                // code, and append the whole response text to
                                // responseErrorLog.txt.
                                callResultData.onFile(resBase.getMsg());
                                if (AppUtils.isDebug(context)) {//调试模式输出错误信息日志
                                    AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+":\n"+method+": "+resBase.getMsg()+"-code: "+resBase.getCode()+"\n","/sdcard/bumanman/","requestErrorLog.txt");
                                    AppUtils.writeLog(""+AppUtils.formatTime(System.currentTimeMillis())+""+method+""+responseString+"\n\n","/sdcard/bumanman/","responseErrorLog.txt");
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    // Any exception while reading or parsing the body ends here. Debug builds show
                    // the method name followed by the exception message and append that message to
                    // dataError.txt.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (AppUtils.isDebug(context)) {
                                callResultData.onFile(method + "\n" + e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+":\n"+e.getMessage(),"/sdcard/bumanman/","dataError.txt");
                            } else callResultData.onFile("服务器开小差了，一会儿再试~");
                        }
                    });
                }
            }
        });
    }

    /**
     * Follows the same flow as the four-argument request with three differences: a non-empty
     * headUrl replaces apiUrl as the target, "spread" gets no token exemption, and unmatched error
     * codes reach the caller only in debug builds.
     */
    public void request(Context context, String method, String headUrl, MessageLite messageLite, CallResultData callResultData) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            callResultData.onFile("网络连接不可用，请检查网络设置 !");
            return;
        }

        //不需要 token 的methods
        if (!(messageLite instanceof IndexReqDataOuterClass.IndexReqData ||
                messageLite instanceof LoginReqDataOuterClass.LoginReqData ||
                method.equals("config"))) {
            if (messageLite instanceof TaskReqDataOuterClass.TaskReqData) {
                int id = ((TaskReqDataOuterClass.TaskReqData) messageLite).getId();
                if(id!= 10 &&  id != 11){
                    String token = AppUtils.getSharedPreference(context, "user", "token");
                    if (token == null || token.isEmpty()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                }
            } else {
                String token = AppUtils.getSharedPreference(context, "user", "token");
                if (token == null || token.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
            }
        }

        okhttp3.MediaType MEDIA_TYPE_PROTO = MediaType.parse("application/protobuf");
        ReqBaseOuterClass.ReqBase reqBase = buildReqBase(context, method, messageLite);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PROTO, reqBase.toByteArray());
        if (AppUtils.isDebug(context))url = apiUrl;
        else url = apiUrl;

        // headUrl replaces the target only when it is neither empty nor null. With null, the first
        // test passes because "".equals(null) is false, but the null check then fails and url
        // stays apiUrl.
        if(!"".equals(headUrl)&&headUrl!=null)url = headUrl+"";
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtils.isDebug(context)) {
                            if(e instanceof SocketTimeoutException){
                                callResultData.onFile(""+e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+""+e.getMessage(),"/sdcard/bumanman/","requestErrorLog.txt");
                            }else if (e instanceof ConnectException){
                                callResultData.onFile(""+e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+""+e.getMessage(),"/sdcard/bumanman/","requestErrorLog.txt");
                            }else {
                                callResultData.onFile(e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+":\n"+e.getMessage(),"/sdcard/bumanman/","requestErrorLog.txt");
                            }
                        } else callResultData.onFile("服务器开小差了，一会儿再试~");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    Buffer buffer = response.body().source().getBuffer();
                    byte[] bytes = buffer.clone().readByteArray();
                    String responseString = StreamTools.readStream(buffer.inputStream());
                    final ResBaseOuterClass.ResBase resBase = ResBaseOuterClass.ResBase.parseFrom(bytes);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resBase.getCode() == 200) { // 成功 直接返回


                                callResultData.onSuccess(resBase.getData().getValue());


                            }else if(resBase.getCode() == 5002 && messageLite instanceof  TaskReqDataOuterClass.TaskReqData){
                                callResultData.onFile("您还有奖励未领取 ！");
                            }else if(resBase.getCode() == 5003 && messageLite instanceof  TaskReqDataOuterClass.TaskReqData){
                                callResultData.onFile("分享任务已经完成啦 ！");
                            }else if (resBase.getCode() == 500 && messageLite instanceof AddGoldReqDataOuterClass.AddGoldReqData) {
                                callResultData.onFile("手机时间异常，操作失败 ！");
                            } else {
                                // Debug builds join msg and code with no separator, so msg "fail"
                                // with code 401 shows "fail401". Release builds hide the server
                                // msg behind the fixed retry message.
                                if (AppUtils.isDebug(context)) {//调试模式输出错误信息日志
                                    callResultData.onFile(resBase.getMsg()+""+resBase.getCode());
                                    AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+":\n"+method+": "+resBase.getMsg()+"-code: "+resBase.getCode()+"\n","/sdcard/bumanman/","requestErrorLog.txt");
                                    AppUtils.writeLog(""+AppUtils.formatTime(System.currentTimeMillis())+""+method+""+responseString+"\n\n","/sdcard/bumanman/","responseErrorLog.txt");
                                }else callResultData.onFile("服务器开小差了，一会儿再试~");
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Same debug and release split as the four-argument overload: debug
                            // builds show the method and exception message and log to
                            // dataError.txt.
                            if (AppUtils.isDebug(context)) {
                                callResultData.onFile(method + "\n" + e.getMessage());
                                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis())+":\n"+e.getMessage(),"/sdcard/bumanman/","dataError.txt");
                            } else callResultData.onFile("服务器开小差了，一会儿再试~");
                        }
                    });
                }
            }
        });


    }

    /**
     * onSuccess receives the Any value bytes from a code-200 response. onFile receives a message
     * for every other outcome, including no network, transport errors, parse failures and non-200
     * codes. Neither method is called when a missing token sends the user to LoginActivity.
     */
    public interface CallResultData {

        void onSuccess(ByteString data);

        void onFile(String msg);
    }




}
