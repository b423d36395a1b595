/*
 * Runs CustomizeActivity end to end under Robolectric on a fixed 360×640 dp screen. Each test
 * opens it from an intent that carries the project's name, type, fps and canvas ratio, then drives
 * it through its binding's views, frame adapter callbacks, CustomizeHandler popups and dialogs.
 * Work posted to the main thread runs only when the looper is advanced, so steps are followed by
 * idle(). Frame bitmaps are judged by their centre pixel. Exports are awaited by polling for the
 * next started activity, then decoded with ImageIO or jcodec. Two tests call AnimationCreator
 * directly with content URIs whose streams count their opens and closes.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.midaren.drawanimation.animationcreator.Utils.AnimationCreator;
import com.midaren.drawanimation.animationcreator.feature.congratulations.CongratulationsActivity;
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;
import com.midaren.drawanimation.animationcreator.views.brushview.DrawingView;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import app.animation.rewards.CustomizeHandler;

/** The frame editor as the create screen opens it: draw, frames, onion skin, play, export, quit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class EditorFlowTest {

    private static void idle() {
        // Moves the main looper's clock 500 ms ahead and runs every task due in that window,
        // delayed ones included.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The create type is false and the background path and template are empty. The type string and
     * fps differ between tests; the GIF test expects a 200 ms delay at fps 5.
     */
    private static CustomizeActivity open(String type, int fps) {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ctx, CustomizeActivity.class)
                .putExtra("animation_create_type", false)
                .putExtra("animation_name", "test_anim")
                .putExtra("animation_bg_path", "")
                .putExtra("animation_type", type)
                .putExtra("animation_fps", fps)
                .putExtra("animation_canvas_size", "1:1")
                .putExtra("template", "");
        // setup().visible() takes the activity to resumed and attaches its window, so views are
        // laid out and stroke() can read a non-zero width and height.
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    /**
     * Draws a horizontal line at half height, from 20% to 80% of the width, so it crosses the
     * centre pixel that centre() reads. dispatchTouchEvent is used so touch listeners on the view
     * see the events as well as its own handler.
     */
    private static void stroke(CustomizeActivity activity) {
        DrawingView view = activity.getBinding().currentDrawView;
        float w = view.getWidth(), h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * 0.2f, h / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, w * 0.5f, h / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, w * 0.8f, h / 2, 0));
        idle();
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void opensWithTwoBlankFramesAndThePlusTile() {
        CustomizeActivity activity = open("GIF", 5);
        // The list holds two drawable frames plus a "+" tile at index 2, which has a null id. The
        // first frame starts out selected.
        assertEquals(3, activity.frames.size());
        assertNull(activity.frames.get(2).getId());
        assertSame(activity.frames.get(0), activity.currentFrame);
        // With a "1:1" canvas the exported bitmap is 720 px wide, whatever size the view has on
        // screen.
        assertEquals(720, activity.getBinding().currentDrawView.exportBitmap().getWidth());
        assertEquals(View.GONE, activity.getBinding().loadingView.getVisibility());
    }

    @Test
    public void aStrokeChangesTheFrameAndUndoRedoRestoreIt() {
        CustomizeActivity activity = open("GIF", 5);
        FrameModel frame = activity.frames.get(0);
        // A new frame's bitmap is white at the centre, and the default stroke turns it black. The
        // frame's own bitmap, not only the view, must follow the stroke and each undo and redo.
        assertEquals(Color.WHITE, centre(frame.getFrameBm()));
        stroke(activity);
        assertEquals(Color.BLACK, centre(frame.getFrameBm()));
        activity.getBinding().ivUndo.performClick();
        assertEquals(Color.WHITE, centre(frame.getFrameBm()));
        activity.getBinding().ivRedo.performClick();
        assertEquals(Color.BLACK, centre(frame.getFrameBm()));
    }

    @Test
    public void framesAreAddedCopiedPastedAndDeleted() {
        CustomizeActivity activity = open("GIF", 5);
        // "+" tile: a new frame before the tile, selected
        activity.getFrameAdapter().getClickListener().invoke();
        idle();
        assertEquals(4, activity.frames.size());
        assertSame(activity.frames.get(2), activity.currentFrame);

        // draw on frame 0, copy it and paste it onto frame 1
        activity.getFrameAdapter().getClickCallback().invoke(activity.frames.get(0), 0);
        stroke(activity);
        View anchor = activity.getBinding().rcvFrame;
        // Each invoke opens a new PopupWindow, so the latest popup is fetched again after every
        // call before its item is clicked.
        new CustomizeHandler(activity, 1).invoke(activity.frames.get(0), anchor);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_copy).performClick();
        new CustomizeHandler(activity, 1).invoke(activity.frames.get(1), anchor);
        popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_paste).performClick();
        idle();
        assertEquals(Color.BLACK, centre(activity.frames.get(1).getFrameBm()));

        // delete frame 1 after the confirmation
        FrameModel second = activity.frames.get(1);
        new CustomizeHandler(activity, 1).invoke(second, anchor);
        popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_delete).performClick();
        // Delete only asks first. The frame leaves the list only after okTxt is clicked on the
        // confirmation dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.okTxt).performClick();
        idle();
        assertEquals(3, activity.frames.size());
        assertFalse(activity.frames.contains(second));
    }

    @Test
    public void aPastedFrameUndoesApartFromItsSource() {
        CustomizeActivity activity = open("GIF", 5);
        stroke(activity);
        View anchor = activity.getBinding().rcvFrame;
        new CustomizeHandler(activity, 1).invoke(activity.frames.get(0), anchor);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_copy).performClick();
        new CustomizeHandler(activity, 1).invoke(activity.frames.get(1), anchor);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_paste).performClick();
        idle();
        // The first undo runs on the frame that received the paste. Selecting frame 0 and undoing
        // must then still clear frame 0's own stroke back to white, so undoing the paste leaves
        // the source's history intact.
        activity.getBinding().ivUndo.performClick();
        activity.getFrameAdapter().getClickCallback().invoke(activity.frames.get(0), 0);
        activity.getBinding().ivUndo.performClick();
        assertEquals(Color.WHITE, centre(activity.frames.get(0).getFrameBm()));
    }

    @Test
    public void theFrameSnapHelperDetachesWithNull() {
        CustomizeActivity activity = open("GIF", 5);
        // snapHelper is read through getValue(). Attaching it to null must leave it with no
        // RecyclerView.
        activity.snapHelper.getValue().attachToRecyclerView(null);
        assertNull(activity.snapHelper.getValue().getRecyclerView());
    }

    @Test
    public void onionSkinShowsThePreviousFrameWhenOn() {
        CustomizeActivity activity = open("GIF", 5);
        stroke(activity);
        activity.getFrameAdapter().getClickCallback().invoke(activity.frames.get(1), 1);
        DrawingView view = activity.getBinding().currentDrawView;
        assertEquals(1, view.onionSkinBitmaps.size());
        assertNotNull(view.onionSkinBitmaps.get(0));
        // assertSame: the onion list holds frame 0's drawing bitmap itself, not a copy of it.
        assertSame(activity.frames.get(0).getDrawingBitmap(), view.onionSkinBitmaps.get(0));

        // The "ONION" flag goes into the app's default-named preferences and is committed before a
        // second activity is opened, so the new screen and its frame selection see it switched
        // off.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("ONION", false).commit();
        CustomizeActivity off = open("GIF", 5);
        off.getFrameAdapter().getClickCallback().invoke(off.frames.get(1), 1);
        assertTrue(off.getBinding().currentDrawView.onionSkinBitmaps.isEmpty());
    }

    @Test
    public void playCyclesTheFramesAtTheProjectFps() {
        CustomizeActivity activity = open("GIF", 5);
        stroke(activity);
        activity.getBinding().ivAnimationPreview.performClick();
        // At 5 fps a frame lasts 200 ms. At 210 ms the demo view shows frame 0's bitmap, and 200
        // ms later it shows frame 1's. assertSame checks that the frames' own bitmaps are shown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(210));
        assertEquals(View.VISIBLE, activity.getBinding().ivDemo.getVisibility());
        Bitmap first = ((BitmapDrawable) activity.getBinding().ivDemo.getDrawable()).getBitmap();
        assertSame(activity.frames.get(0).getFrameBm(), first);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Bitmap second = ((BitmapDrawable) activity.getBinding().ivDemo.getDrawable()).getBitmap();
        assertSame(activity.frames.get(1).getFrameBm(), second);
        // Stopping uses a real screen tap, not performClick, so the preview button must still be
        // visible and on top at its place while playback runs.
        tap(activity.getBinding().ivAnimationPreview);
        idle();
        assertEquals(View.GONE, activity.getBinding().ivDemo.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().currentDrawView.getVisibility());
        // After playback, undo and a new stroke must still act on the current frame, so playing
        // must leave the editor able to draw.
        activity.getBinding().ivUndo.performClick();
        assertEquals(Color.WHITE, centre(activity.currentFrame.getFrameBm()));
        stroke(activity);
        assertEquals(Color.BLACK, centre(activity.currentFrame.getFrameBm()));
    }

    /** A finger's tap at the view's place on the screen: it reaches the view only if it is shown there. */
    private static void tap(View view) {
        // getLocationInWindow gives the view's window coordinates, and the tap is aimed at its
        // centre. Sending the events to the root makes them go through normal hit testing, so a
        // hidden or covered view doesn't receive them.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static File export(CustomizeActivity activity, String ext) throws Exception {
        // tvDone starts the export, and the test waits for the screen that follows. The file is
        // expected under the cache directory, named after the project with the given extension.
        activity.getBinding().tvDone.performClick();
        File out = new File(new File(activity.getCacheDir(), "ANIMTAION_CREATOR"), "test_anim." + ext);
        // Polls up to 200 times. Each round advances the looper 500 ms and sleeps 50 ms of real
        // time, giving encoding that runs off the main thread time to finish. Success means a
        // started CongratulationsActivity that carries this file's absolute path.
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                assertEquals(CongratulationsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(out.getAbsolutePath(), next.getStringExtra("ANIMATION_FILE_PATH_CREATED"));
                return out;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("export did not finish");
    }

    @Test
    public void exportWritesAGifWithEveryFrameAtTheFps() throws Exception {
        // The type comes from the app's R.string.GIF resource, so the activity sees exactly the
        // string it compares against.
        CustomizeActivity activity = open(RuntimeEnvironment.getApplication().getString(R.string.GIF), 5);
        stroke(activity);
        File gif = export(activity, "gif");
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            // Two frames go in, so the GIF must hold exactly two images.
            assertEquals(2, reader.getNumImages(true));
            org.w3c.dom.Node root = reader.getImageMetadata(0).getAsTree("javax_imageio_gif_image_1.0");
            for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeName().equals("GraphicControlExtension")) {
                    // GIF delays are in hundredths of a second: 5 fps gives 200 ms per frame,
                    // which is a delayTime of 20.
                    assertEquals("20", n.getAttributes().getNamedItem("delayTime").getNodeValue());
                }
            }
        }
    }

    @Test
    public void exportWritesAnMp4WithEveryFrame() throws Exception {
        CustomizeActivity activity = open(RuntimeEnvironment.getApplication().getString(R.string.VIDEO), 5);
        stroke(activity);
        File mp4 = export(activity, "mp4");
        MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(mp4));
        // The jcodec demuxer reads back the video track, which must report exactly two frames.
        assertEquals(2, demuxer.getVideoTrack().getMeta().getTotalFrames());
    }

    /** Two PNG frames at content URIs; counts[0] counts their opened streams, counts[1] the closed ones. */
    private static List<String> frameUris(int[] counts) {
        // One 8×8 transparent PNG is encoded once and shared by both URIs.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> uris = Arrays.asList("content://frames/1", "content://frames/2");
        for (String uri : uris) {
            // The supplier runs on every open and returns a new stream each time. Each open adds
            // to counts[0], and each close() on that stream adds to counts[1].
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(Uri.parse(uri), () -> {
                counts[0]++;
                return new ByteArrayInputStream(png.toByteArray()) {
                    @Override public void close() { counts[1]++; }
                };
            });
        }
        return uris;
    }

    @Test
    public void gifFromFrameUrisClosesEveryStream() {
        int[] counts = new int[2];
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frames.gif");
        // Building a GIF from the two URIs opens three streams in all, and every one of them must
        // be closed.
        AnimationCreator.INSTANCE.createGifFromPath(RuntimeEnvironment.getApplication(), frameUris(counts), out.getPath());
        assertEquals(3, counts[0]);
        assertEquals(3, counts[1]);
    }

    @Test
    public void mp4FromFrameUrisClosesEveryStream() {
        int[] counts = new int[2];
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frames.mp4");
        // Building an MP4 opens two streams, one per URI, and both must be closed.
        AnimationCreator.INSTANCE.createMp4FromPath(RuntimeEnvironment.getApplication(), frameUris(counts), out.getPath());
        assertEquals(2, counts[0]);
        assertEquals(2, counts[1]);
    }

    @Test
    public void backAsksAndQuitGoesHome() {
        CustomizeActivity activity = open("GIF", 5);
        // Back does not leave at once; it shows a dialog first.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tv_cancel is the dialog button that quits, and it must start MainActivity.
        dialog.findViewById(R.id.tv_cancel).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
