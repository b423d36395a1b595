/*
 * Robolectric tests for the create screen and the background picker. They drive real click
 * listeners and read results from started intents, toasts and activity getters. Most tests build
 * CreateAnimActivity, let the main looper run, act on its binding, then pick the wanted intent out
 * with started. Network tests start a local TemplateServer, point Constants at it and stop it in
 * finally; the rest keep the unreachable URL from offlineServer. Picker tests read their result on
 * a create screen that was built before the picker.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.NumberPicker;

import app.adapters.BackgroundDialogCallback;
import app.editor.options.OptionPickerListener;
import app.editor.options.SettingsDialogFragment;

import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity;
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity;
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.AnimationModel;
import com.midaren.drawanimation.animationcreator.model.BackgroundModel;
import com.midaren.drawanimation.animationcreator.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import templateserver.TemplateServer;

/** Issue 5: the create screen (name, format, fps, canvas size, Continue) and the background picker. */
@RunWith(RobolectricTestRunner.class)
public class CreateAnimFlowTest {

    @Before
    public void offlineServer() {
        // Nothing listens on port 1: the background list request fails at once, locally.
        Constants.INSTANCE.setSERVER_URL("http://127.0.0.1:1/");
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, while Robolectric gives every
     * test its own data folder: the cache is emptied so the roots are this test's.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider's static cache would otherwise keep roots that point at an earlier test's
        // data folder, so shared Uris would be built against folders that no longer exist.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The next activity started by from whose class is cls (others, such as NoInternet, are skipped). */
    private static Intent started(Activity from, Class<?> cls) {
        Intent intent;
        // Each call removes one intent from the queue, so intents skipped here are gone for any
        // later started call on the same activity.
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        // Null means the queue ran out without a match, and tests use this to show that a screen
        // was not opened.
        return null;
    }

    /**
     * Builds the create screen with no intent extras and runs pending looper work before handing
     * it back.
     */
    private static CreateAnimActivity createScreen() {
        CreateAnimActivity activity = Robolectric.buildActivity(CreateAnimActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void continueOpensEditorWithTheProject() {
        CreateAnimActivity activity = createScreen();
        activity.getBinding().etNamePj.setText("My anim");
        // One tap on the right arrow moves the format from the default GIF to VIDEO.
        activity.getBinding().ivFomatRight.performClick();
        assertEquals(activity.getString(R.string.VIDEO), activity.getBinding().tvFomat.getText().toString());

        activity.getBinding().llContinue.performClick();
        idle();

        Intent editor = started(activity, CustomizeActivity.class);
        assertNotNull("Continue opens the editor", editor);
        assertEquals("My anim", editor.getStringExtra("animation_name"));
        assertEquals(activity.getString(R.string.VIDEO), editor.getStringExtra("animation_type"));
        // 10 fps and 1:1 are the screen's defaults, since neither option sheet was opened in this
        // test.
        assertEquals(10, editor.getIntExtra("animation_fps", 0));
        assertEquals("1:1", editor.getStringExtra("animation_canvas_size"));
    }

    @Test
    public void templateFramesAreHandedToTheEditor() throws Exception {
        TemplateServer server = TemplateServer.start(new File(TemplateServer.DEFAULT_DATA));
        try {
            Constants.INSTANCE.setSERVER_URL(server.getBaseUrl());
            // The template's frame names are comma-separated, and each is fetched from the server
            // under the Theme folder checked below.
            AnimationModel template = new AnimationModel(5, "Walk", "", "t5_f1.png,t5_f2.png,t5_f3.png", null, null, 1);
            Intent intent = new Intent().putExtra("template", template);
            intent.setClassName("com.midaren.drawanimation.animationcreator", CreateAnimActivity.class.getName());
            CreateAnimActivity activity = Robolectric.buildActivity(CreateAnimActivity.class, intent).setup().get();
            // Glide loads on background threads, so the loop sleeps and idles up to 100 times,
            // about 5 s of sleep in all, until three frames are in selectedImages.
            for (int i = 0; i < 100 && activity.getSelectedImages().size() < 3; i++) {
                Thread.sleep(50);
                idle();
            }
            // Summed over the three frame paths, the server must have seen exactly three requests.
            assertEquals(3, server.hits("ASA135DrawAnimation/Theme/t5_f1.png") + server.hits("ASA135DrawAnimation/Theme/t5_f2.png")
                    + server.hits("ASA135DrawAnimation/Theme/t5_f3.png"));
            activity.getBinding().etNamePj.setText("Walk cycle");
            activity.getBinding().llContinue.performClick();
            idle();
            Intent editor = started(activity, CustomizeActivity.class);
            assertNotNull(editor);
            // The editor receives the frames as a comma-joined list of local paths, and each path
            // must be a real file.
            String[] frames = editor.getStringExtra("template").split(",");
            assertEquals(3, frames.length);
            for (String frame : frames) {
                assertTrue(frame, new File(frame).isFile());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void forYouListsServerAndBundledBackgrounds() throws Exception {
        TemplateServer server = TemplateServer.start(new File(TemplateServer.DEFAULT_DATA));
        try {
            Constants.INSTANCE.setSERVER_URL(server.getBaseUrl());
            BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
            // Waits until six tab items exist or about 5 s of sleep have passed; the asserts then
            // show which count fell short.
            for (int i = 0; i < 100 && picker.getTabItems().size() < 6; i++) {
                Thread.sleep(50);
                idle();
            }
            // 3 from the server's list, 3 bundled in assets/background/.
            assertEquals(3, picker.getLoadedBackgrounds().size());
            assertEquals(6, picker.getTabItems().size());
            assertEquals(6, picker.getBackgrounds().size());
            // This item's bg_img must resolve to a file on disk, not to a server path.
            BackgroundModel bundled = (BackgroundModel) picker.getBackgrounds().get(5);
            assertTrue(new File(bundled.getBg_img()).isFile());
        } finally {
            server.stop();
        }
    }

    @Test
    public void formatTogglesBetweenTheExportFormats() {
        CreateAnimActivity activity = createScreen();
        // GIF is the default, and each left tap flips between the two formats, so two taps come
        // back to GIF.
        assertEquals(activity.getString(R.string.GIF), activity.getBinding().tvFomat.getText().toString());
        activity.getBinding().ivFomatLeft.performClick();
        assertEquals(activity.getString(R.string.VIDEO), activity.getAnimationType());
        activity.getBinding().ivFomatLeft.performClick();
        assertEquals(activity.getString(R.string.GIF), activity.getAnimationType());
    }

    @Test
    public void emptyNameIsRefused() {
        CreateAnimActivity activity = createScreen();
        // A name made only of spaces must be refused just like an empty name.
        activity.getBinding().etNamePj.setText("   ");
        activity.getBinding().llContinue.performClick();
        idle();
        assertEquals(activity.getString(R.string.name_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertNull(started(activity, CustomizeActivity.class));
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        CreateAnimActivity activity = createScreen();
        File dir = new File(activity.getCacheDir(), "ANIMTAION_CREATOR");
        dir.mkdirs();
        // An empty Sunset.gif in the export folder is enough to mark that name as taken.
        new FileOutputStream(new File(dir, "Sunset.gif")).close();
        // This name differs in case and has a trailing space, yet it must still clash with
        // Sunset.gif.
        activity.getBinding().etNamePj.setText("sunset ");
        activity.getBinding().llContinue.performClick();
        idle();
        assertEquals(activity.getString(R.string.name_exists), ShadowToast.getTextOfLatestToast());
        assertNull(started(activity, CustomizeActivity.class));
    }

    @Test
    public void fpsAndCanvasSheetsSetTheProject() {
        CreateAnimActivity activity = createScreen();
        activity.getBinding().llFramesPerSecond.performClick();
        idle();
        SettingsDialogFragment sheet = activity.getSettingsDialog();
        NumberPicker picker = sheet.getBinding().numberPicker;
        assertEquals("10", sheet.getSelectedValue());
        // A scroll of the picker to "15" (index 5).
        new OptionPickerListener(picker.getDisplayedValues(), sheet, 0).onValueChange(picker, 0, 5);
        // tvSelect applies the picked value, and only after that does the create screen change.
        sheet.getBinding().tvSelect.performClick();
        idle();
        assertEquals(15, activity.getFramesPerSecond());
        // The label shows the number followed by " fps".
        assertEquals("15 fps", activity.getBinding().tvFramesPerSecond.getText().toString());

        activity.getBinding().llCanvasSize.performClick();
        idle();
        sheet = activity.getSettingsDialog();
        picker = sheet.getBinding().numberPicker;
        // Index 2 of the canvas sheet's values is 16:9, as the asserts below confirm.
        new OptionPickerListener(picker.getDisplayedValues(), sheet, 1).onValueChange(picker, 0, 2);
        sheet.getBinding().tvSelect.performClick();
        idle();
        assertEquals("16:9", activity.getAspectRatio());
        assertEquals("16:9", activity.getBinding().tvCanvasSize.getText().toString());
    }

    @Test
    public void backgroundRowOpensThePicker() {
        CreateAnimActivity activity = createScreen();
        activity.getBinding().bgContainer.performClick();
        idle();
        Intent picker = started(activity, BackgroundActivity.class);
        assertNotNull("the background row opens the picker", picker);
        // Only the key's presence is checked here, not its value.
        assertTrue(picker.hasExtra("CURRENT_BG_COLOR"));
    }

    @Test
    public void pickedColourBecomesTheBackground() {
        CreateAnimActivity create = createScreen();
        // Starting from black (0, 0, 0) and setting only the red field to 200 yields argb(255,
        // 200, 0, 0), as checked below.
        Intent intent = new Intent().putExtra("CURRENT_BG_COLOR", Color.BLACK);
        intent.setClassName(create, BackgroundActivity.class.getName());
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class, intent).setup().get();
        idle();
        picker.getBinding().tvColor.performClick();
        picker.getBinding().getRoot().<android.widget.EditText>findViewById(R.id.r_value).setText("200");
        idle();
        picker.getBinding().btnApply.performClick();
        idle();

        assertEquals("color", create.getBgType());
        assertEquals(Color.argb(255, 200, 0, 0), create.getSelectedColor());
        // A colour background is also written out as a file, and that file must exist.
        assertTrue(new File(create.getSelectedBgPath()).isFile());
        // Apply closes the picker once the colour has been handed back.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void listedBackgroundIsHandedBack() throws Exception {
        CreateAnimActivity create = createScreen();
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        idle();
        File file = new File(picker.getFilesDir(), "listed.png");
        // A 40x40 green PNG is written so that the listed item has a real file behind it.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A tap on a For You item.
        new BackgroundDialogCallback(picker, 0).invoke(new BackgroundModel(0, file.getAbsolutePath()), bitmap, 0);
        idle();
        // With no tab tapped, the pick counts as For You, and its path is handed back unchanged.
        assertEquals("for you", create.getBgType());
        assertEquals(file.getAbsolutePath(), create.getSelectedBgPath());
    }

    @Test
    public void galleryImageIsCroppedToTheRatio() throws Exception {
        CreateAnimActivity create = createScreen();
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        idle();
        File file = new File(picker.getFilesDir(), "user_pick_1.jpg");
        // 160x90 is not square, so a square result proves the crop really took place.
        Bitmap bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Selecting the Gallery tab first makes the same callback open the crop sheet instead of
        // handing the image back at once.
        picker.getBinding().tvGallery.performClick();
        // A tap on a Gallery item opens the crop sheet.
        new BackgroundDialogCallback(picker, 0).invoke(new BackgroundModel(0, file.getAbsolutePath()), bitmap, 0);
        idle();
        SettingsDialogFragment sheet = picker.getSettingsDialog();
        assertNotNull(sheet);
        sheet.getBinding().tvSelect.performClick();
        // The cropped result arrives later, so the loop polls up to 50 times, about 5 s in all,
        // for bgType gallery.
        for (int i = 0; i < 50 && !"gallery".equals(create.getBgType()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("gallery", create.getBgType());
        File crop = new File(create.getSelectedBgPath());
        // The crop is saved under the fixed name temp_bitmap.png, not under the picked file's
        // name.
        assertEquals("temp_bitmap.png", crop.getName());
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(crop.getAbsolutePath());
        // The default ratio is 1:1.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }
}
