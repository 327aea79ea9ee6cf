/*
 * Static HTTP helpers over OkHttp. postJson is a blocking JSON POST that returns the body text,
 * and postAsync is an asynchronous POST that reports through ResultCallback via HttpCallback.
 * getJson is a blocking GET whose JSON body Gson maps to a given class. getJson and postAsync
 * share the slot-0 client from HttpClientHolder's singleton, while postJson builds its own client.
 * The blocking methods hold the calling thread and rethrow any exception, checked IOException
 * included, without wrapping it.
 */
package app.http;

import android.text.TextUtils;

import app.gamelist.CmGameUtils;
import util.logging.Logger;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络访问的统一类
 */
public class HttpUtil {
    /**
     * The charset is part of the media type, so OkHttp encodes JSON bodies as UTF-8.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");

    public static String postJson(String url, Map<String, Object> params, String json) {
        if (params != null) {
            url = buildUrl(params, url);
        }
        Logger.instance
                .debug("gamesdk_HttpUtil",
                        "post: url=" + url + " json=" + json);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // With a null or empty json no body is set, so the builder's default GET is sent to the
        // url instead of a POST.
        if (!TextUtils.isEmpty(json)) {
            builder.method("POST", RequestBody.create(JSON_TYPE, json));
        }
        Request request = builder.url(url).build();
        Call call = okHttpClient
                .newCall(request);
        try {
            Response response =
                    call.execute();
            // Returns the body text whatever the status code; an empty string only when there is
            // no body.
            return response.body() != null ? response.body().string() : "";
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * 请求网络 回调函数的方式
     * @param url 地址
     * @param headerFileds 请求头
     * @param requestBody 请求体
     * @param callback  回调函数
     */
    public static void postAsync(String url, Headers headerFileds, RequestBody requestBody, ResultCallback callback) {
        // A null or empty url returns at once, and no callback is ever invoked.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // requestBody must not be null, since OkHttp rejects a POST without a body.
        requestBuilder.method("POST", requestBody);
        if (headerFileds != null) {
            // headers() replaces every header on the builder with the given set.
            requestBuilder.headers(headerFileds);
        }

        Request request = requestBuilder.build();
        // The shared client gives these requests its response cache and its 10-second connect
        // timeout.
        Call call = HttpClientHolder.ClientSingleton.INSTANCE.getClient().newCall(request);

        // callback may be null; HttpCallback then drops the result.
        HttpCallback httpCallback = new HttpCallback(callback);
        call.enqueue(httpCallback);
    }

    public static <T> T getJson(String url, Map<String, Object> params, Class<T> classType) {
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("Url can not be null.");
        }
        if (params != null) {
            url = buildUrl(params, url);
        }

        Logger.instance.debug("gamesdk_HttpUtil", "get: " + url);
        OkHttpClient okHttpClient = HttpClientHolder.ClientSingleton.INSTANCE
                .getClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // GET takes a null body; OkHttp rejects a body on GET.
        requestBuilder.method("GET", null);
        requestBuilder.header("Content-Type", "application/json");
        Request request = requestBuilder.build();
        Call call = okHttpClient
                .newCall(request);

        try {
            Response response = call.execute();

            // Any non-2xx code throws; for example 404 gives "Request failed. Http code = 404".
            if (!response.isSuccessful()) {
                throw new RuntimeException("Request failed. Http code = " + response.code());
            }

            ResponseBody okBody = response.body();
            if (okBody != null) {
                String responseBody = okBody.string();
                Logger.instance
                        .debug("gamesdk_HttpUtil",
                                "code:" + response.code() + "  url:" + url);
                // The full body is logged only when write logging is enabled.
                if (CmGameUtils.isWriteLogEnabled()) {
                    Logger.instance
                            .debug("gamesdk_HttpUtil",
                                    "responseBody: " + responseBody);
                }
                // An empty body yields null instead of being handed to Gson.
                if (TextUtils.isEmpty(responseBody)) {
                    return null;
                }
                // Malformed JSON makes Gson throw, and the catch below passes that exception on.
                return new Gson().fromJson(responseBody, classType);
            } else {
                return null;
            }
        } catch (Throwable e) {
            // Also catches the RuntimeException thrown above for a bad status, and it passes
            // through unchanged.
            throw rethrow(e);
        }

    }

    /**
     * 将 key - value  转换成 a?k=v&k1=v1
     *
     * @param params 参数
     * @param url    url
     * @return url
     */
    public static String buildUrl(Map<String, Object> params, String url) {
        // no params or illegal url
        if (params == null || params.isEmpty() || TextUtils.isEmpty(url)) {
            return url;
        }
        // Example: {a=1, b=2} with "base" gives "base?a=1&b=2". Keys and values are not
        // URL-encoded, a null value is written as "null", and the order follows the map's
        // iteration order.
        StringBuilder queryBuilder = new StringBuilder(url).append('?');
        Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> next = it.next();
            Object value = next.getValue();
            queryBuilder.append(next.getKey()).append('=').append(value);
            // Adds the separator only between entries, so the result never ends with '&'.
            if (it.hasNext()) {
                queryBuilder.append('&');
            }
        }
        return queryBuilder.toString();
    }

    /**
     * T is inferred as an unchecked type at call sites, so a checked throwable passes the
     * compiler. The RuntimeException return type lets callers write "throw rethrow(e)" and end the
     * flow.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 定义网络回调接口，在业务逻辑层实现并执行
     * <p>
     */
    public interface ResultCallback {
        /**
         * 服务器响应的状态码在200-300之间且有响应体时调用
         *
         * @param jsonResult 服务器返回的字符串
         */
        void onSuccess(String jsonResult);

        /**
         * 请求失败，或服务器响应的状态码不在200-300之间时调用
         *
         * @param e 错误异常类, 这里输出的信息不应该显示给用户。
         */
        void onFailure(Throwable e);
    }
}
