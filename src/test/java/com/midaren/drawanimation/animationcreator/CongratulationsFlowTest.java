/*
 * Robolectric tests for the screen shown after an export. open writes a small file into the app's
 * cache folder, starts CongratulationsActivity with that path, and lets the main looper run. The
 * first test checks the GIF view, then drives Share, Download and Home, reading the results from
 * started intents and toasts. The second test turns on the reward settings and clears the pass
 * flags before opening the screen, so Share must show a RewardDialog instead.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.ads.AdsHelper;
import app.dialog.RewardDialog;

import com.midaren.drawanimation.animationcreator.feature.congratulations.CongratulationsActivity;
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.welvora.library.Utils.RemoteConfigHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7 item 3: the congratulations screen shows the export; Share, Download and Home work. */
@RunWith(RobolectricTestRunner.class)
public class CongratulationsFlowTest {

    /**
     * FileProvider keeps each authority's roots in a static cache, while Robolectric gives every
     * test its own data folder: the cache is emptied so the roots are this test's.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The field name must match the FileProvider class in use; otherwise getDeclaredField
        // throws NoSuchFieldException and every test fails during setup.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        // 400 ms of looper time lets posted runnables and short delays run; anything scheduled
        // later stays queued.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static CongratulationsActivity open(String name) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File dir = new File(ctx.getCacheDir(), "ANIMTAION_CREATOR");
        // mkdirs returns false when the folder already exists, and that result is ignored.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        }
        Intent intent = new Intent().putExtra("ANIMATION_FILE_PATH_CREATED", file.getAbsolutePath());
        intent.setClassName(ctx, CongratulationsActivity.class.getName());
        // setup() moves the activity through create, start, resume and visible, so its binding is
        // ready when returned.
        CongratulationsActivity activity = Robolectric.buildActivity(CongratulationsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void gifIsShownAndShareDownloadHomeWork() throws Exception {
        CongratulationsActivity activity = open("Party.gif");
        assertEquals(View.VISIBLE, activity.getBinding().ivAnimationGif.getVisibility());
        assertEquals(View.GONE, activity.getBinding().vvAnimation.getVisibility());
        // Reward conditions are off in the ad stand-in: both features are unlocked.
        assertEquals(View.GONE, activity.getBinding().ivRewardShare.getVisibility());

        activity.getBinding().ivShare.performClick();
        idle();
        // getNextStartedActivity removes the intent from the queue, so the later Home check sees
        // only intents started after this one.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must carry the app's FileProvider authority, which is why that provider's root
        // cache is cleared before each test.
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());

        activity.getBinding().ivDowload.performClick();
        idle();
        // Download starts no activity, so the toast text is the only thing left to check.
        assertEquals(activity.getString(R.string.file_success), ShadowToast.getTextOfLatestToast());

        activity.getBinding().llBackToHome.performClick();
        idle();
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home must both start MainActivity and finish this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedShareOffersTheRewardInstead() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // All three settings and all three pass flags are set before open, because the lock icon
        // is checked right after the screen is created.
        RemoteConfigHelper.getInstance().set_config_commit(ctx, "reward_custom", true);
        RemoteConfigHelper.getInstance().set_config_commit(ctx, "rewarded_all", true);
        RemoteConfigHelper.getInstance().set_config_commit(ctx, "rewarded_share", true);
        AdsHelper.passRewardFlags.put("isPassRewardShare", false);
        AdsHelper.passRewardFlags.put("isPassRewardDownload", false);
        AdsHelper.passRewardFlags.put("isPassAllRewardCongratulationActivity", false);
        CongratulationsActivity activity = open("Locked.gif");
        assertEquals(View.VISIBLE, activity.getBinding().ivRewardShare.getVisibility());

        activity.getBinding().ivShare.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // A null next intent shows that no share chooser was started while the reward was on
        // offer.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // Showing the dialog alone must not unlock sharing, so the flag is still false.
        assertEquals(Boolean.FALSE, AdsHelper.passRewardFlags.get("isPassRewardShare"));
    }
}
