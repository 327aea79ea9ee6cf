/*
 * Makes the Robolectric package manager hold a package called com.tencent.mm and turns the SDK's
 * traffic into intents a test can read. install() must run before the app shares, request() reads
 * the intent the SDK started toward that package, and answer() sends a response back through
 * MMessageActV2, returning the intent that reached the app.
 */
package com.talvinex.bumanman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import com.talvinex.bumanman.wxapi.WXSDK;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;

/** Plays the WeChat app's part for the real WeChat SDK: installed with the signing certificate the SDK checks, answers as WeChat does. */
final class WeChat {
    static final String PACKAGE = "com.tencent.mm";

    private WeChat() { }

    /** Installs a package named like WeChat, signed with the certificate the SDK compares against (read from the SDK's class). */
    static void install() {
        // The class file is read as ISO-8859-1 so every byte maps to one char and the pattern can
        // search the raw bytes.
        try (InputStream in = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            // Takes the first run of at least 1000 lowercase hex digits that starts with that
            // prefix as the signature's hex text, which is what Signature(String) accepts.
            Matcher cert = Pattern.compile("3082[0-9a-f]{1000,}").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            cert.find();
            PackageInfo wx = new PackageInfo();
            wx.packageName = PACKAGE;
            wx.signatures = new Signature[]{new Signature(cert.group())};
            // Installing through the shadow makes the package and its signature visible to
            // package-manager lookups in the same test.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The next request the app handed WeChat, as the SDK's intent extras. */
    static Bundle request() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails unless the next activity the app started was aimed at the WeChat package; the
        // intent is consumed either way.
        if (sent == null || !PACKAGE.equals(sent.getComponent().getPackageName())) throw new AssertionError("no request to WeChat: " + sent);
        return sent.getExtras();
    }

    /** WeChat's answer to the app: the response's bundle through the SDK's message channel to the app's WXEntryActivity. */
    static Intent answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The bundle holds the response's fields plus the SDK's message token, and the content
        // names the app id the response belongs to.
        args.content = "weixin://sendresp?appid=" + WXSDK.WX_APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // MMessageActV2.send starts an activity in the app's package, which is returned here, or
        // null if nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }
}
