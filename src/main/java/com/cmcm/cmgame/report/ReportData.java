/*
 * Carries the events of one upload in items, which BatchReporter's flush sets. On each call it
 * builds the common block of app id, device id and SDK version from SdkState.
 */
package com.cmcm.cmgame.report;

import android.os.Parcel;

import app.http.DeviceUtils;
import app.http.SdkState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One multi_report body: the common block and the events.
 */
public class ReportData {
    public JSONArray items;

    public JSONObject getCommon() {
        JSONObject common = new JSONObject();
        try {
            common.put("app_id", SdkState.appId).put("device_id", DeviceUtils.getAndroidId(SdkState.appContext))
                    .put("sdk_ver", SdkState.getSdkVersion());
        } catch (JSONException e) {
            // A JSON error leaves the block with the fields put before it.
            e.printStackTrace();
        }
        return common;
    }

    /**
     * One event as JSON text.
     */
    public static class Item {
        public final String json;

        public Item(Parcel in) {
            // Reads a single string, so the writer must have put this event's JSON first.
            json = in.readString();
        }
    }
}
