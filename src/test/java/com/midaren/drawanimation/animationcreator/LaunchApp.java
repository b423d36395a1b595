/*
 * Boots the app inside Robolectric and saves a picture of whatever screen it settles on. It starts
 * the template server before any activity exists, then finds the launcher activity in the
 * manifest. follow() walks the chain of activities each screen starts. The main looper is then
 * pumped in short steps. Finally, the front window's view tree is drawn into a bitmap and written
 * as a PNG to the `screenshot.path` system property or to target/screenshot.png.
 */
package com.midaren.drawanimation.animationcreator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import templateserver.TemplateServer;

/** The app's start (not a surefire test): run through RunApp by `mvn -q test-compile exec:exec`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TemplateServer server = TemplateServer.startForApp();
        System.out.println("template server: " + server.getBaseUrl());
        Context ctx = RuntimeEnvironment.getApplication();
        // MAIN plus LAUNCHER, limited to this package, matches only the app's own launcher
        // entries; without setPackage another installed launcher activity could be picked.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in manifest");
        // The first match becomes an explicit component, because follow() reads getComponent() and
        // would fail on an implicit intent.
        intent.setClassName(ctx, found.get(0).activityInfo.name);
        Activity front = follow(intent, 10);
        // Images load on Glide's own threads: give them a moment to post their results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        View root = front.getWindow().getDecorView().getRootView();
        // An unlaid-out view reports 0, and a 0x0 bitmap cannot be created, so the size falls back
        // to 360x640, which is the qualifier's dp size at mdpi, where 1 dp is 1 px.
        int w = root.getWidth() > 0 ? root.getWidth() : 360, h = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot.path", "target/screenshot.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Starts the activity of the intent and every activity it goes on to start; returns the one in front. */
    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent, int maxScreens) throws Exception {
        Activity front = null;
        // The loop stops when a screen starts nothing more or after maxScreens screens, so a
        // screen that keeps starting others cannot loop forever. With splash then main, i=0 builds
        // the splash screen and gets main's intent, i=1 builds main and gets null, and main is
        // returned.
        for (int i = 0; i < maxScreens && intent != null; i++) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume to visible before its
            // output is checked.
            front = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("screen: " + cls.getName());
            // Advancing the paused main looper by 5 s lets delayed posts, such as a timer that
            // opens the next screen, run before asking what was started.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = Shadows.shadowOf(front).getNextStartedActivity();
        }
        return front;
    }
}
