/*
 * Caches OkHttpClient instances in a SparseArray keyed by an int slot. Slot 0 is built lazily as
 * the base client, and other slots are derived from it. createClient stores what it builds and
 * replaces any earlier client in that slot, while getClient only reads slot 0 or builds it.
 */
package app.http;

import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public SparseArray<OkHttpClient> clients;

    static class ClientSingleton {
        /**
         * Process-wide holder whose slot-0 client HttpUtil uses for pooled requests.
         */
        public static final HttpClientHolder INSTANCE = new HttpClientHolder(null);

    }

    public HttpClientHolder(HttpConfig config) {
        clients = new SparseArray<>(4);
    }

    /**
     * Synchronized, so threads racing on the first call build slot 0 only once.
     */
    public synchronized OkHttpClient getClient() {
        if (clients.get(0) == null) {
            createClient(0, null);
        }
        return clients.get(0);
    }

    public final void createClient(int client, ClientConfigCallback callback) {
        OkHttpClient.Builder clientBuilder;
        if (client == 0) {
            clientBuilder = new OkHttpClient.Builder();
            // Needs SdkState.appContext set first; responses are cached in the app cache dir, up
            // to 3 * 1024 * 1024 = 3,145,728 bytes.
            clientBuilder.cache(new Cache(SdkState.appContext.getCacheDir(), 3 * 1024 * 1024));
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);

        } else if (client == 3) {
            // Slot 3 starts from slot 0's settings, cache included, and lengthens the connect,
            // write and read timeouts for long transfers.
            clientBuilder = getClient().newBuilder();
            clientBuilder.connectTimeout(100L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(5L, TimeUnit.MINUTES);
            clientBuilder.readTimeout(5L, TimeUnit.MINUTES);
        } else {
            clientBuilder = getClient().newBuilder();
        }

        // The callback runs last before build, so it can override anything set above.
        if (callback != null) {
            callback.configure(clientBuilder);
        }

        //  creating HttpClient.

        OkHttpClient clientCreator = clientBuilder.build();
        clients.put(client, clientCreator);

    }

    public interface ClientConfigCallback {
        void configure(OkHttpClient.Builder client);
    }
}
