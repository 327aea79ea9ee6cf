/*
 * Launches the splash screen as the launcher would and checks its hand-off. Once it starts another
 * activity, the "harmony" flag must be stored true in the "user" preferences, and the started
 * activity must be MainActivity. The backend from TestEnv is created before each test and stopped
 * after it.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.BackendServer;
import com.talvinex.bumanman.ui.GuideActivity;
import com.talvinex.bumanman.ui.MainActivity;
import infoc.log.AppUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer backend;

    @Before
    public void setUp() { backend = TestEnv.backend(); }

    @After
    public void tearDown() { backend.stop(); }

    @Test
    public void splashAsksSpreadStoresHarmonyAndOpensMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, launch).setup();
        // The splash works off the main path, so the test polls until a started activity is
        // queued. Peeking leaves the intent queued so it can still be taken afterwards.
        TestEnv.waitFor(() -> shadowOf(guide.get()).peekNextStartedActivity() != null);
        assertTrue(AppUtils.getBoolean(RuntimeEnvironment.getApplication(), "user", "harmony"));
        Intent next = shadowOf(guide.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
