/*
 * Adapts OkHttp's asynchronous Callback to HttpUtil.ResultCallback. Transport errors and non-2xx
 * responses go to onFailure, and a successful response body is read as a string and passed to
 * onSuccess. A null listener is allowed: the call still completes, and an unsuccessful response is
 * still closed.
 */
package app.http;

import util.logging.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络回调类
 */
public final class HttpCallback implements Callback {

    public final HttpUtil.ResultCallback listener;

    public HttpCallback(HttpUtil.ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call c, IOException e) {
        if (null != listener) {
            listener.onFailure(e);
        }
    }

    @Override
    public void onResponse(Call c, Response r) {

        // isSuccessful covers codes 200 to 299; this branch closes the response itself because
        // nothing reads its body.
        if (!r.isSuccessful()) {
            if (null != listener) {
                listener.onFailure(new IOException(r.message()));
            }
            Logger.instance.error("gamesdk_HttpUtil", "failure " + r.message());
            r.close();
            return;
        }

        if (null != listener && null != r.body()) {
            String body;
            try {
                // string() reads the whole body and closes it; a read error becomes onFailure, and
                // onSuccess is then skipped.
                body = r.body().string();
            } catch (IOException e) {
                listener.onFailure(e);
                return;
            }
            try {
                listener.onSuccess(body);
            } catch (Throwable e) {
                // Exceptions thrown by onSuccess, checked ones included, leave onResponse
                // unchanged rather than being turned into onFailure.
                throw rethrow(e);
            }
        }

    }

    /**
     * Lets a checked exception from the listener escape onResponse without being declared or
     * wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
