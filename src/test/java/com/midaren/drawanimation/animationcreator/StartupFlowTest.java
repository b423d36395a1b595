/*
 * Robolectric tests that build the app's screens from launcher or explicit intents, let the main
 * looper run posted and delayed work, and then check which screen each one starts next. They also
 * check what each screen writes to preferences and how it reacts to lost network, permission
 * grants and results, lifecycle restarts and a forced SDK level. Most tests go through start,
 * which builds a screen and idles two seconds, and next, which takes one queued start or fails.
 * Singletons such as AppOpenManager, RemoteConfigHelper and the SplashActivity companion are set
 * directly where a test needs them. Build.VERSION.SDK_INT is overwritten only inside try blocks
 * that restore it.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.RewardHelper;
import app.lifecycle.PermissionResultHandler;
import app.prefs.LanguagePrefs;
import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity;
import com.midaren.drawanimation.animationcreator.feature.lang.LanguageSettingActivity;
import com.midaren.drawanimation.animationcreator.feature.languageStart.LanguageStartActivity;
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity;
import com.midaren.drawanimation.animationcreator.feature.permission.PermissionActivity;
import com.midaren.drawanimation.animationcreator.feature.setting.SettingActivity;
import com.midaren.drawanimation.animationcreator.feature.splash.SplashActivity;
import com.midaren.drawanimation.animationcreator.feature.welcomeBack.WelcomeBackActivity;
import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils;
import com.midaren.drawanimation.animationcreator.utils.Constants;
import com.welvora.library.Utils.RemoteConfigHelper;
import com.welvora.library.ads.app_open_ads.AppOpenManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The app's start and first-run screens, and the settings screens, driven through the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
    /**
     * Fetched again in setUp before each test, so every test uses the application Robolectric made
     * for that test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * idleFor moves the main looper's clock forward by the given seconds and runs each task that
     * falls due in that span, so work a screen posts with a delay only takes effect after this
     * call; the splash gets five seconds, other screens one or two.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the following
     * start; a screen that started nothing fails the test here with its class name in the message.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started by " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    /**
     * Gives null for an intent with no component instead of throwing, so implicit intents can be
     * passed in too.
     */
    private static String target(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * setup runs create, start, postCreate and resume and makes the window visible, so list and
     * pager children can be laid out and clicked; the two-second idle then runs work posted during
     * those callbacks.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle(2);
        return activity;
    }

    /**
     * A null active network makes getActiveNetworkInfo return null; tests call this before
     * building a screen so its first network check already sees no connection.
     */
    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void launcherStartsOnTheLanguageList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // Five seconds of looper time lets the splash run its posted work; it must then have
        // started the language list and be finishing itself.
        idle(5);
        Intent intent = next(splash);
        assertEquals(LanguageStartActivity.class.getName(), target(intent));
        assertTrue(splash.isFinishing());

        LanguageStartActivity language = Robolectric.buildActivity(LanguageStartActivity.class, intent).setup().get();
        idle(2);
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // The adapter must hold seven languages, and rows must actually be laid out so the first
        // one can be read as English.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_item_lang_name);
        assertEquals("English", first.getText().toString());
    }

    @Test
    public void splashCountsLaunches() {
        Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        idle(5);
        // Each finished launch adds one to countOpenSplash in RemoteConfigHelper: 1 after the
        // first splash, 2 after the second.
        assertEquals(1L, RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash"));
        Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        idle(5);
        assertEquals(2L, RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash"));
    }

    @Test
    public void relaunchWhileTheTaskRunsLeavesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcherIntent());
        // Set before create because the splash decides during onCreate: when it is not the task
        // root it must finish at once, start nothing and leave countOpenSplash at 0.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(0L, RemoteConfigHelper.getInstance().get_config_long(app, "countOpenSplash"));
    }

    @Test
    public void offlineStartOpensNoInternet() {
        // With no network when the splash is built, it must open NoInternetActivity instead of the
        // language list; the settings screen below must do the same.
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idle(2);
        assertEquals(NoInternetActivity.class.getName(), target(next(splash)));

        SettingActivity setting = start(SettingActivity.class);
        assertEquals(NoInternetActivity.class.getName(), target(next(setting)));
    }

    @Test
    public void noInternetRetryClosesOnlyWhenOnline() {
        goOffline();
        NoInternetActivity offline = start(NoInternetActivity.class);
        // Retry while still offline must keep the screen open and show the no-internet toast.
        offline.findViewById(R.id.tv_try_again).performClick();
        assertFalse(offline.isFinishing());
        assertEquals(app.getString(R.string.text_have_no_internet), ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network; a new NoInternetActivity is built after it, and its retry
        // must finish the screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NoInternetActivity online = start(NoInternetActivity.class);
        online.findViewById(R.id.tv_try_again).performClick();
        assertTrue(online.isFinishing());
    }

    @Test
    public void languageDoneSavesTheChoiceAndOpensOnboarding() {
        LanguageStartActivity language = start(LanguageStartActivity.class);
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // The row at index 1 must carry the language code hi; clicking its container records the
        // choice and marks a language as chosen.
        list.getChildAt(1).findViewById(R.id.lnl_parent_start).performClick();
        assertEquals("hi", language.getSelectedLanguage());
        assertTrue(language.getHasChosenLanguage());

        // Done must store the choice through LanguagePrefs, open the tutorial and finish this
        // screen.
        language.findViewById(R.id.iv_done).performClick();
        assertEquals("hi", LanguagePrefs.getLanguage(app));
        assertEquals(TutorialScreenActivity.class.getName(), target(next(language)));
        assertTrue(language.isFinishing());
    }

    @Test
    public void languageStartReenablesTheResumeAdAfterASecond() {
        // The resume ad is turned off for this screen first; after start and its two-second idle
        // it must be on again.
        AppOpenManager.getInstance().disableAppResumeWithActivity(LanguageStartActivity.class);
        start(LanguageStartActivity.class);
        assertTrue(AppOpenManager.getInstance().isAppResumeEnabled(LanguageStartActivity.class));
    }

    @Test
    public void onboardingNextGoesPageByPageThenToPermission() {
        TutorialScreenActivity tutorial = start(TutorialScreenActivity.class);
        ViewPager2 pager = tutorial.findViewById(R.id.view_pager);
        LinearLayout indicators = tutorial.findViewById(R.id.indicator_layout);
        // Three pages, with one indicator view per page.
        int pages = pager.getAdapter().getItemCount();
        assertEquals(3, pages);
        assertEquals(pages, indicators.getChildCount());

        View nextButton = tutorial.findViewById(R.id.next_button);
        // Starting from page 0, each click moves one page: with 3 pages the loop clicks twice and
        // expects pages 1 and then 2; the click after it, on the last page, must open
        // PermissionActivity and finish the tutorial.
        for (int page = 1; page < pages; page++) {
            nextButton.performClick();
            idle(2);
            assertEquals(page, pager.getCurrentItem());
        }
        nextButton.performClick();
        idle(2);
        assertEquals(PermissionActivity.class.getName(), target(next(tutorial)));
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void onboardingEndSkipsPermissionWhenNotToBeShown() {
        // The flag goes into the preferences file named after the package; commit writes it before
        // the tutorial is built, so the last page's Next must open MainActivity instead of
        // PermissionActivity.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.NOT_SHOW_PERMISSION, true).commit();
        TutorialScreenActivity tutorial = start(TutorialScreenActivity.class);
        ViewPager2 pager = tutorial.findViewById(R.id.view_pager);
        // Jumps straight to the last page without smooth scrolling, so a single click reaches the
        // end.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        tutorial.findViewById(R.id.next_button).performClick();
        idle(2);
        assertEquals(MainActivity.class.getName(), target(next(tutorial)));
    }

    @Test
    public void permissionGoWithTheGrantOpensHomeAndCloses() {
        // Granting both the media permissions and the older storage one lets the check pass at
        // whatever SDK level the runner uses.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionActivity permission = start(PermissionActivity.class);
        permission.findViewById(R.id.tv_go).performClick();
        assertEquals(MainActivity.class.getName(), target(next(permission)));
        assertTrue(permission.isFinishing());
    }

    @Test
    public void permissionGoWithoutTheGrantAsksForIt() {
        PermissionActivity permission = start(PermissionActivity.class);
        permission.findViewById(R.id.tv_go).performClick();
        // Without a grant, Go must request permissions, and the second entry of the last request
        // must be READ_MEDIA_IMAGES.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(permission).getLastRequestedPermission().requestedPermissions[1]);
    }

    @Test
    public void permissionResultsReachThePermissionScreen() {
        PermissionActivity permission = start(PermissionActivity.class);
        // Feeds the screen a result through PermissionResultHandler with request code 1; a false
        // result with no rationale set must open ACTION_APPLICATION_DETAILS_SETTINGS.
        new PermissionResultHandler<Boolean>(permission, 1).onActivityResult(false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(permission).getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        // After the grant, a true result must tick the switch at once and open MainActivity a
        // second later.
        new PermissionResultHandler<Boolean>(permission, 1).onActivityResult(true);
        assertTrue(((android.widget.CompoundButton) permission.findViewById(R.id.switch_permission)).isChecked());
        idle(1);
        assertEquals(MainActivity.class.getName(), target(next(permission)));
    }

    @Test
    public void settingsShowsTheLanguageAndOpensLanguageSettings() {
        // The code fr, saved before the screen is built, must be shown by name as French.
        LanguagePrefs.setLanguage(app, "fr");
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("French", ((TextView) setting.findViewById(R.id.tv_name_lang)).getText().toString());
        setting.findViewById(R.id.ll_setting_lang).performClick();
        Intent intent = next(setting);
        assertEquals(LanguageSettingActivity.class.getName(), target(intent));
        // This extra tells the language settings screen that it was opened from settings.
        assertTrue(intent.getBooleanExtra(Constants.KEY_COME_FROM_SETTING, false));
    }

    @Test
    public void languageSettingsDoneSavesAndOpensHomeOnce() {
        LanguageSettingActivity language = start(LanguageSettingActivity.class);
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // The row at index 2 must carry the language code es.
        list.getChildAt(2).findViewById(R.id.lnl_parent).performClick();
        language.findViewById(R.id.iv_done).performClick();
        assertEquals("es", LanguagePrefs.getLanguage(app));
        assertEquals(MainActivity.class.getName(), target(next(language)));
        // A second read must give null, so Done started MainActivity exactly once.
        assertNull(shadowOf(language).getNextStartedActivity());
    }

    @Test
    public void settingsShareAndPrivacySendTheirIntents() {
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.tv_share).performClick();
        // Share must go out as a chooser wrapping an ACTION_SEND whose text holds the application
        // ID.
        Intent chooser = next(setting);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(BuildConfig.APPLICATION_ID));

        setting.findViewById(R.id.tv_policy).performClick();
        Intent web = next(setting);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Constants.PRIVACY, web.getDataString());
    }

    @Test
    public void rateShowsTheDialogAndHidesTheRow() {
        SettingActivity setting = start(SettingActivity.class);
        // Tapping rate must show a dialog and hide the row at once.
        setting.findViewById(R.id.tv_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, setting.findViewById(R.id.tv_rate).getVisibility());
        // "Rate us" asks Play for the in-app review; with no store here the request fails quietly.
        dialog.findViewById(R.id.btnRateUs).performClick();
        idle(2);
        assertFalse(dialog.isShowing());
        // A newly built settings screen must also hide the row, so the hidden state outlives the
        // activity.
        assertEquals(View.GONE, start(SettingActivity.class).findViewById(R.id.tv_rate).getVisibility());
    }

    @Test
    public void onionToggleIsWhatTheEditorReads() {
        // ONION reads as true while unset; turning switch_orion off must write false right away,
        // without leaving the screen.
        assertTrue(SharePrefUtils.getBoolean(app, "ONION", true));
        SettingActivity setting = start(SettingActivity.class);
        ((android.widget.CompoundButton) setting.findViewById(R.id.switch_orion)).setChecked(false);
        assertFalse(SharePrefUtils.getBoolean(app, "ONION", true));
    }

    @Test
    public void welcomeBackContinueClosesAndBackIsIgnored() {
        WelcomeBackActivity welcome = start(WelcomeBackActivity.class);
        // Back must not finish this screen; only Continue does.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.ll_continue).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void comingBackToTheAppOpensWelcomeBack() {
        // WelcomeBackActivity is registered as the screen to show on return; pausing, stopping and
        // then restarting the settings screen is the return, and a second later
        // WelcomeBackActivity must have been started from it.
        AppOpenManager.getInstance().setInitWelcomeBackBelowResumeAds(WelcomeBackActivity.class);
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup();
        controller.pause().stop();
        controller.restart().start().resume();
        idle(1);
        assertEquals(WelcomeBackActivity.class.getName(), target(next(controller.get())));
    }

    @Test
    public void restartReenablesTheResumeAdForHome() {
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup();
        // Turned off after setup, so only the restart cycle below can turn it back on for
        // MainActivity.
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
        controller.pause().stop().restart().start().resume();
        idle(1);
        assertTrue(AppOpenManager.getInstance().isAppResumeEnabled(MainActivity.class));
    }

    @Test
    public void updateListenerStaysWhenTheScreenBeforeIsDestroyed() {
        // FakeAppUpdateManager, from Play Core's testing package, runs the update flow in memory;
        // the listener put into the SplashActivity companion collects every install state it
        // reports.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(app);
        List<InstallState> states = new ArrayList<>();
        SplashActivity.Companion.setAppUpdateManager(updates);
        SplashActivity.Companion.setInstallStateUpdatedListener(states::add);
        // An older settings screen is left paused while a new one is shown, and only then is
        // destroyed; install states must still reach the listener after that.
        ActivityController<SettingActivity> old =
                Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().pause();
        SettingActivity shown = start(SettingActivity.class);
        old.stop().destroy();
        // A flexible update with version code 2 is made available, accepted and started
        // downloading, which makes the fake report install states.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, shown, 0);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // Reset before the assertion because the companion's manager is static and would otherwise
        // carry into later tests when the check fails.
        SplashActivity.Companion.setAppUpdateManager(null);
        assertFalse(states.isEmpty());
    }

    @Test
    public void deniedPermissionWithARationaleStaysOnTheScreen() {
        PermissionActivity permission = start(PermissionActivity.class);
        // With a rationale to show for images, a denial must start nothing, unlike the
        // no-rationale case that opens system settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        new PermissionResultHandler<Boolean>(permission, 1).onActivityResult(false);
        assertNull(shadowOf(permission).getNextStartedActivity());
    }

    @Test
    public void goOnAndroid13AsksForImages() {
        PermissionActivity permission = start(PermissionActivity.class);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so it is changed by reflection only around the click and put
        // back in finally for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            permission.findViewById(R.id.tv_go).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(permission).getLastRequestedPermission().requestedPermissions[1]);
    }

    @Test
    public void storageIsNotHeldWithoutTheGrantOnAndroid7() {
        int sdk = Build.VERSION.SDK_INT;
        // At level 24 with nothing granted, hasStoragePermissions must be false.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            assertFalse(RewardHelper.hasStoragePermissions(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void readingIsEnoughStorageOnAndroid11() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // At level 30, READ_EXTERNAL_STORAGE alone must count as enough.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            assertTrue(RewardHelper.hasStoragePermissions(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
