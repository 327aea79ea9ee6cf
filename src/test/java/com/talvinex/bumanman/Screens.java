/*
 * Static helpers that walk screens as a user would. open builds and starts an activity and
 * remembers its controller, next opens whatever activity a context last started after checking its
 * class, and leave destroys all of them. guest obtains a guest token by sending the app's own
 * index request. The open list is shared by every test in the process, so each test must call
 * leave() in tearDown or its screens stay alive into the next test.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.utils.RequestNetData;
import dataclass.IndexReqDataOuterClass.IndexReqData;
import dataclass.IndexResDataOuterClass.IndexResData;
import infoc.log.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The user's way through screens: a guest token, screens opened from the intents the app starts, leaving them. */
final class Screens {
    private Screens() { }

    static final List<ActivityController<?>> open = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent i) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready when it is returned.
        ActivityController<T> a = Robolectric.buildActivity(type, i).setup();
        open.add(a);
        return a.get();
    }

    /** The user leaves the screens opened so far (they unregister from the event bus). */
    static void leave() {
        // Newest first, so a screen is destroyed before the one that started it.
        for (int i = open.size() - 1; i >= 0; i--) open.get(i).pause().stop().destroy();
        open.clear();
    }

    /** Opens the next screen the given one (or the application) started. */
    static <T extends Activity> T next(ContextWrapper from, Class<T> type) {
        TestEnv.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one start; a class mismatch fails the test.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    /** A guest token from the app's own index request, saved as the Walk tab saves it. */
    static String guest() {
        Context app = RuntimeEnvironment.getApplication();
        RequestNetData.ourInstance.request(app, "index", IndexReqData.newBuilder().setIsLogin(1).build(), new RequestNetData.CallResultData() {
            public void onSuccess(ByteString d) {
                try {
                    IndexResData r = IndexResData.parseFrom(d);
                    // harmony is stored as true whenever the response's field is anything other
                    // than 1.
                    AppUtils.putBoolean(app, "user", "harmony", r.getHarmony() != 1);
                    AppUtils.putString(app, "user", "token", r.getToken());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            // onFile is the request's failure callback; any failure fails the test with its
            // message.
            public void onFile(String s) { throw new AssertionError(s); }
        });
        // The callback may run later, so this waits for a non-empty saved token; if a token was
        // already saved, it returns that one at once.
        TestEnv.waitFor(() -> !AppUtils.getString(app, "user", "token").isEmpty());
        return AppUtils.getString(app, "user", "token");
    }
}
