/*
 * Robolectric tests of the My Projects tab in MainActivity. Each test first writes files with
 * export(), because the tests open the tab only after writing its files. It then opens the tab
 * through openMyProjects(), taps rows, popup entries and dialog buttons, and calls idle() after
 * every tap so the posted work runs. Results are checked on the adapter, the visible views, the
 * latest dialog, popup or toast, the share intents consumed by sent(), the content resolver's
 * inserts and the files on disk. setUp() resets the static state these tests share, and restore()
 * puts back the server address.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHelper;
import app.dialog.MediaDialog;
import app.dialog.RewardDialog;
import app.dialog.TwoButtonDialog;
import app.gallery.MyProjectFragment;

import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.midaren.drawanimation.animationcreator.utils.Constants;
import com.welvora.library.Utils.RemoteConfigHelper;
import com.welvora.library.ads.reward_ads.RewardManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 7 item 4: My Projects (MainActivity's second tab) lists the exports in
 * cacheDir/ANIMTAION_CREATOR, previews one in MediaDialog (share, save) and its ⋮ popup renames,
 * saves, shares and deletes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MyProjectsFlowTest {
    /** A 1x1 GIF, as GifEncoder would start one. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0,
            0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    /**
     * Holds the server URL from before setUp() so restore() can put it back; otherwise later tests
     * in the same JVM would keep the dead address.
     */
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; every test has its own data folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so reflection is needed; if it is renamed, getDeclaredField
        // throws and every test fails in setUp().
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Home (the first tab) asks the template server; nothing listens here, so it fails at once.
        serverUrl = Constants.INSTANCE.getSERVER_URL();
        Constants.INSTANCE.setSERVER_URL("http://127.0.0.1:9/app/");
        RemoteConfigHelper.getInstance().set_config_long_commit(ctx(), "interval_reload_native", 60);
        // AdsHelper.passRewardFlags is static and some tests set or earn these flags, so without
        // this reset the outcome of the share and download tests would depend on test order.
        for (String key : Arrays.asList("isPassRewardShareMyPj", "isPassRewardDownloadMyPj", "isPassAllRewardMyPjFragment")) {
            AdsHelper.passRewardFlags.put(key, false);
        }
        // With this false, pressing a reward dialog's watch button earns nothing unless the test
        // turns it on first, as the locked-share test does.
        RewardManager.grantNextReward = false;
    }

    @After
    public void restore() {
        Constants.INSTANCE.setSERVER_URL(serverUrl);
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs main-looper tasks due within the next 400 ms of the paused clock, enough for posted
     * clicks, dialog shows and short delays; anything delayed longer stays queued.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static File export(String name, byte[] bytes) throws Exception {
        // This is the folder the tab lists; the rename tests rebuild the same path to check the
        // files afterwards.
        File dir = new File(ctx().getCacheDir(), "ANIMTAION_CREATOR");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private MainActivity activity;

    /** Starts the app's home and taps the My Projects tab. */
    private MyProjectFragment openMyProjects() {
        // visible() attaches the window, so clicks and popups behave as on screen; the idle() that
        // follows lets startup posts finish before the tab is tapped.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        activity.getBinding().llMyPj.performClick();
        idle();
        // The cast throws if the container holds another fragment, and assertNotNull catches an
        // empty container, so a tab switch that failed shows up here.
        MyProjectFragment fragment = (MyProjectFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView);
        assertNotNull(fragment);
        RecyclerView list = fragment.binding.rcvMyProject;
        // Measuring and laying out the list at 360x600 makes it bind and attach its rows, which
        // row() needs since it only walks attached children.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 600);
        // Drains every intent started while the home screen came up, so sent() later sees only the
        // share chooser.
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) { }
        return fragment;
    }

    /**
     * Matches the row label, which shows the name without its extension ("Ball" for Ball.gif).
     * Only attached rows inside the 600 px layout are searched, and a missing name throws an
     * AssertionError naming it.
     */
    private static View row(MyProjectFragment fragment, String name) {
        RecyclerView list = fragment.binding.rcvMyProject;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name_my_pj)).getText().toString())) return child;
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the row's ⋮ and returns the popup it shows. */
    private static PopupWindow menu(MyProjectFragment fragment, String name) {
        row(fragment, name).findViewById(R.id.iv_menu_list).performClick();
        idle();
        // Takes the application's most recent popup, so it must be called right after the ⋮ tap
        // that opened it.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Consumes the next started intent and requires a chooser that wraps an ACTION_SEND whose
     * stream URI uses the package name plus ".provider" as its authority. Each call uses up one
     * share, so two shares need two calls.
     */
    private Intent sent() {
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        return send;
    }

    @Test
    public void emptyStateWhenNothingWasExported() {
        MyProjectFragment fragment = openMyProjects();
        // With no files written, the adapter is empty and the empty placeholder replaces the list.
        assertEquals(0, fragment.adapterMyPj.getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.llNoData.getVisibility());
        assertEquals(View.GONE, fragment.binding.rcvMyProject.getVisibility());
    }

    @Test
    public void listsTheExportedFiles() throws Exception {
        export("Ball.gif", GIF);
        export("Wave.mp4", new byte[16]);
        MyProjectFragment fragment = openMyProjects();
        assertEquals(2, fragment.adapterMyPj.getItemCount());
        assertEquals(View.GONE, fragment.binding.llNoData.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.rcvMyProject.getVisibility());
        // The view type follows the extension: the .gif row shows the image view and the .mp4 row
        // shows the video view.
        assertEquals(View.VISIBLE, row(fragment, "Ball").findViewById(R.id.iv_animation_my_pj).getVisibility());
        assertEquals(View.VISIBLE, row(fragment, "Wave").findViewById(R.id.vv_animation_my_pj).getVisibility());
    }

    @Test
    public void upperCaseMp4ExtensionPlaysAsVideo() throws Exception {
        // The extension check ignores case, since "Clip.MP4" still plays as video.
        export("Clip.MP4", new byte[16]);
        MyProjectFragment fragment = openMyProjects();
        assertEquals(View.VISIBLE, row(fragment, "Clip").findViewById(R.id.vv_animation_my_pj).getVisibility());
    }

    @Test
    public void tapPreviewsAndItsShareSendsTheFile() throws Exception {
        File gif = export("Ball.gif", GIF);
        MyProjectFragment fragment = openMyProjects();
        row(fragment, "Ball").performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MediaDialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivImage).getVisibility());
        dialog.findViewById(R.id.ivShareTiktok).performClick();
        idle();
        Intent send = sent();
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's path ends with the cache file's name, so the chooser carries that exact
        // export.
        assertTrue(stream.getPath().endsWith(gif.getName()));
    }

    @Test
    public void previewSaveWritesToMediaStore() throws Exception {
        File gif = export("Ball.gif", GIF);
        MyProjectFragment fragment = openMyProjects();
        ShadowContentResolver resolver = Shadows.shadowOf(activity.getContentResolver());
        row(fragment, "Ball").performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSave).performClick();
        idle();
        // The first insert keeps the full file name with its extension, and a GIF goes under
        // Pictures; compare the download test, where an MP4 goes to the Video URI under Movies.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Ball.gif", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Robolectric's media provider keeps what was written: read the saved picture back.
        long id;
        // Only one picture was saved in this test, so the first row of the images table is that
        // one.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(c.moveToFirst());
            id = c.getLong(0);
        }
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        try (InputStream in = activity.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))) {
            in.transferTo(written);
        }
        // Byte-for-byte equality shows the whole file was copied into the new media entry, not
        // just that an entry was created.
        assertArrayEquals(Files.readAllBytes(gif.toPath()), written.toByteArray());
        assertEquals(activity.getString(R.string.file_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedPreviewShareOffersTheRewardAndSharesOnceEarned() throws Exception {
        // With rewarded_share on and the share flag false, sharing shows a RewardDialog instead of
        // the chooser, and assertNull confirms nothing was started.
        RemoteConfigHelper.getInstance().set_config_commit(ctx(), "rewarded_share", true);
        export("Ball.gif", GIF);
        MyProjectFragment fragment = openMyProjects();
        row(fragment, "Ball").performClick();
        idle();
        MediaDialog preview = (MediaDialog) ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.ivShareTiktok).performClick();
        idle();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardDialog);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // Granting before the tap makes the watch button earn the reward; the share then proceeds
        // and sets isPassRewardShareMyPj, so later shares skip the reward.
        RewardManager.grantNextReward = true;
        reward.findViewById(R.id.llWatchVideo).performClick();
        idle();
        sent();
        assertEquals(Boolean.TRUE, AdsHelper.passRewardFlags.get("isPassRewardShareMyPj"));
    }

    @Test
    public void unlockedByTheFlagTheSameShareGoesStraightOn() throws Exception {
        RemoteConfigHelper.getInstance().set_config_commit(ctx(), "rewarded_share", true);
        // With the flag already true, the popup hides the lock icon and shows the plain icon,
        // shares without a reward dialog and closes itself.
        AdsHelper.passRewardFlags.put("isPassRewardShareMyPj", true);
        export("Ball.gif", GIF);
        MyProjectFragment fragment = openMyProjects();
        PopupWindow popup = menu(fragment, "Ball");
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.icon_share_g).getVisibility());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.icon_edit).getVisibility());
        popup.getContentView().findViewById(R.id.ll_share).performClick();
        idle();
        sent();
        assertFalse(popup.isShowing());
    }

    @Test
    public void menuRenameKeepsTheExtension() throws Exception {
        export("Ball.gif", GIF);
        MyProjectFragment fragment = openMyProjects();
        PopupWindow popup = menu(fragment, "Ball");
        // The rename dialog is a MediaDialog prefilled with the name minus its extension, and the
        // old extension is kept: "Bouncing" becomes Bouncing.gif. The fragment's path list then
        // holds that single new path.
        popup.getContentView().findViewById(R.id.tv_rename).performClick();
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename instanceof MediaDialog);
        EditText field = rename.findViewById(R.id.edtName);
        assertEquals("Ball", field.getText().toString());
        field.setText("Bouncing");
        rename.findViewById(R.id.tvRename).performClick();
        idle();
        File dir = new File(ctx().getCacheDir(), "ANIMTAION_CREATOR");
        assertTrue(new File(dir, "Bouncing.gif").exists());
        assertFalse(new File(dir, "Ball.gif").exists());
        List<String> paths = fragment.getFilePaths();
        assertEquals(1, paths.size());
        assertTrue(paths.get(0).endsWith("Bouncing.gif"));
    }

    @Test
    public void menuRenameRefusesATakenName() throws Exception {
        export("Ball.gif", GIF);
        export("Wave.gif", GIF);
        MyProjectFragment fragment = openMyProjects();
        PopupWindow popup = menu(fragment, "Ball");
        popup.getContentView().findViewById(R.id.tv_rename).performClick();
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtName)).setText("Wave");
        rename.findViewById(R.id.tvRename).performClick();
        idle();
        assertEquals(activity.getString(R.string.the_new_file_name_already_exists), ShadowToast.getTextOfLatestToast());
        File dir = new File(ctx().getCacheDir(), "ANIMTAION_CREATOR");
        assertTrue(new File(dir, "Ball.gif").exists());
        assertTrue(new File(dir, "Wave.gif").exists());
        assertEquals(2, fragment.getFilePaths().size());
    }

    @Test
    public void menuDownloadSavesToMediaStore() throws Exception {
        export("Wave.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        MyProjectFragment fragment = openMyProjects();
        PopupWindow popup = menu(fragment, "Wave");
        // ll_edit is the download entry here: an MP4 is inserted at the Video URI under Movies, a
        // success toast shows and the popup closes.
        popup.getContentView().findViewById(R.id.ll_edit).performClick();
        idle();
        ShadowContentResolver resolver = Shadows.shadowOf(activity.getContentResolver());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("Wave.mp4", insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Movies", insert.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(activity.getString(R.string.file_success), ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void menuShareSendsTheFile() throws Exception {
        export("Wave.mp4", new byte[16]);
        MyProjectFragment fragment = openMyProjects();
        PopupWindow popup = menu(fragment, "Wave");
        popup.getContentView().findViewById(R.id.ll_share).performClick();
        idle();
        Intent send = sent();
        // An .mp4 file is shared with the video/mp4 type.
        assertEquals("video/mp4", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("Wave.mp4"));
    }

    @Test
    public void menuDeleteAsksThenDeletes() throws Exception {
        File gif = export("Ball.gif", GIF);
        File mp4 = export("Wave.mp4", new byte[16]);
        MyProjectFragment fragment = openMyProjects();
        PopupWindow popup = menu(fragment, "Ball");
        popup.getContentView().findViewById(R.id.ll_remove).performClick();
        idle();
        // Delete first asks with a TwoButtonDialog and closes the popup; Cancel leaves the file in
        // place.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof TwoButtonDialog);
        assertFalse(popup.isShowing());
        confirm.findViewById(R.id.tvCancel).performClick();
        idle();
        assertTrue(gif.exists());

        popup = menu(fragment, "Ball");
        popup.getContentView().findViewById(R.id.ll_remove).performClick();
        idle();
        // OK removes the file, leaves only the other path in the list and keeps the list visible
        // while one item remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.okTxt).performClick();
        idle();
        assertFalse(gif.exists());
        assertEquals(Arrays.asList(mp4.getAbsolutePath()), fragment.getFilePaths());
        assertEquals(1, fragment.adapterMyPj.getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.rcvMyProject.getVisibility());

        // The flags the popup and dialog set are cleared again: the last file can be opened and deleted.
        fragment.binding.rcvMyProject.layout(0, 0, 360, 600);
        // Opening a preview and then the menu again on the remaining row shows that neither the
        // earlier popup nor the earlier dialog left the row blocked.
        row(fragment, "Wave").performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MediaDialog);
        // The preview is closed so that getLatestDialog() after the next delete tap returns the
        // confirm dialog.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        popup = menu(fragment, "Wave");
        popup.getContentView().findViewById(R.id.ll_remove).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.okTxt).performClick();
        idle();
        assertFalse(mp4.exists());
        // Deleting the last file switches the tab back to the empty placeholder and hides the
        // list.
        assertEquals(0, fragment.adapterMyPj.getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.llNoData.getVisibility());
        assertEquals(View.GONE, fragment.binding.rcvMyProject.getVisibility());
    }
}
