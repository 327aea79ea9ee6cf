/*
 * Turns a link string into one action: a WeChat share, or an Activity start chosen by scheme, path
 * and host. A bare "http" prefix check decides which non-app links open in the web view.
 */
package com.talvinex.bumanman.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvinex.bumanman.ui.BodyDataActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.LookActivity;
import com.talvinex.bumanman.ui.PrivacyActivity;
import com.talvinex.bumanman.ui.SettingsActivity;
import com.talvinex.bumanman.ui.WebViewActivity;
import com.talvinex.bumanman.wxapi.WXSDK;

/**
 * Opens a link: http(s) pages in WebViewActivity; host "share" shares to WeChat (a web page when
 * "url" is given, else the image "image"; also "title", "desc"); bumanman://…/login/ logs in;
 * bumanman://webview?url=, ://settings, ://bodydata?target=, ://look and ://privacy open those
 * screens. Anything else is ignored.
 */
public class SchemeUtil {

    public static void go(Context context, String url) {
        // A null or empty link does nothing.
        if (url == null || url.isEmpty()) return;
        Uri uri = Uri.parse(url);
        // A link with no host gets "" so the host comparisons below cannot throw.
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (host.equals("share")) {
            if (uri.getQueryParameter("url") != null) {
                WXSDK.shareWebPage(context, uri.getQueryParameter("url"), uri.getQueryParameter("title"), uri.getQueryParameter("desc"), uri.getQueryParameter("image"));
            } else {
                // With no "url" parameter, this shares an image and passes null as the fourth
                // argument.
                WXSDK.shareImg(context, uri.getQueryParameter("title"), uri.getQueryParameter("desc"), null, uri.getQueryParameter("image"));
            }
            return;
        }
        Intent intent;
        if (!"bumanman".equals(uri.getScheme())) {
            // The prefix test also admits "https" links. Schemes such as tel: or mailto: are
            // dropped.
            if (!url.startsWith("http")) return;
            intent = new Intent(context, WebViewActivity.class).putExtra("url", url);
        } else if ("/login/".equals(uri.getPath())) {
            intent = new Intent(context, LoginActivity.class);
        } else if (host.equals("webview")) {
            // When the "url" parameter is absent, the extra is null.
            intent = new Intent(context, WebViewActivity.class).putExtra("url", uri.getQueryParameter("url"));
        } else if (host.equals("settings")) {
            intent = new Intent(context, SettingsActivity.class);
        } else if (host.equals("bodydata")) {
            String target = uri.getQueryParameter("target");
            intent = new Intent(context, BodyDataActivity.class).putExtra("target", target == null ? "" : target);
        } else if (host.equals("look")) {
            intent = new Intent(context, LookActivity.class);
        } else if (host.equals("privacy")) {
            intent = new Intent(context, PrivacyActivity.class);
        } else {
            return;
        }
        // Starting an Activity from an Application or Service context needs NEW_TASK. An Activity
        // context keeps the current task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
