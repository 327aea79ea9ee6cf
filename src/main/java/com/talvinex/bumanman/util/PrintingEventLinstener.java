/*
 * Logs a debug line with the elapsed milliseconds for each OkHttp call stage it overrides. A
 * callStart resets the timing base, and every later stage is measured from it. Stages it does not
 * override log nothing.
 */
package com.talvinex.bumanman.util;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Response;

/** Logs the stages of each HTTP call with the milliseconds since the call started. */
public class PrintingEventLinstener extends EventListener {
    private static final String TAG = "OkHttpEvent";
    /**
     * Nanosecond time of the last callStart this instance saw. It is one field, so every call
     * using the same instance is timed from the latest start.
     */
    private long callStartNanos;

    private void printEvent(String name) {
        long now = System.nanoTime();
        if (name.equals("callStart")) callStartNanos = now;
        // Integer division truncates toward zero, so 1,999,999 ns prints as 1 ms.
        Log.d(TAG, String.format("%d ms %s", (now - callStartNanos) / 1000000L, name));
    }

    @Override
    public void callStart(Call call) {
        printEvent("callStart");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        printEvent("dnsStart");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        printEvent("connectStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        printEvent("connectEnd");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // Adds the HTTP status code, for example "responseHeadersEnd 200".
        printEvent("responseHeadersEnd " + response.code());
    }

    @Override
    public void callEnd(Call call) {
        printEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        printEvent("callFailed " + ioe);
    }
}
