/*
 * Runs the app's launch path in one test against the local backend and reports what the first real
 * screen shows. GuideActivity is started with a launcher intent, and whatever activity it starts
 * next is built from that intent's class name, so the run follows the app's own routing. After the
 * privacy and permission answers it waits for the Walk tab's preference flag and three more
 * seconds, then walks the window's view tree for texts and draws the decor view into
 * target/screenshots.
 */
package com.talvinex.bumanman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.talvinex.bumanman.ui.GuideActivity;
import infoc.log.AppUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the backend stand-in on loopback, then the app as Android starts it (MyApplication, the
 * launcher activity) through to MainActivity, where it agrees to the privacy dialog and grants the permissions as a user
 * does on a first start; prints the texts the screen shows and saves a screenshot.
 * Not part of the test suite: run with mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer backend = TestEnv.backend();
        System.out.println("Backend stand-in: " + backend.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        TestEnv.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        // get rather than peek consumes the intent; its component names the next screen, which is
        // loaded by class name.
        Intent next = shadowOf(guide).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppStartJobsTest.agreeAndGrant(main);
        // Waits until walkFragmentIsRequestSuccess in the user preferences is true, then runFor
        // advances the looper for three more real seconds before anything is read.
        TestEnv.waitFor(() -> AppUtils.getBoolean(main, "user", "walkFragmentIsRequestSuccess"));
        TestEnv.runFor(3000);
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + main.getClass().getSimpleName() + " shows: " + texts);
        File png = new File("target/screenshots/" + main.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screenshots on the first run; the file is named after the screen's
        // simple class name, so a later run overwrites it.
        png.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps transparency in the
        // PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Collects depth-first in child order; a view that is not VISIBLE is skipped with its whole
     * subtree, and empty TextViews, Buttons and EditTexts included, add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
