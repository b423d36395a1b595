/*
 * Drives a DrawingView on a 200×200 bitmap inside a Robolectric activity whose graphics are really
 * rasterised, feeding it synthetic touch events and reading pixels back from its drawing bitmap.
 * setUp sizes the view and its bitmap before every test. The helpers pick a brush type and size,
 * replay a drag, and count painted pixels. Undo and redo work by hand on the view's ActionStack:
 * pop from one stack, push the reversed action onto the other, then apply the popped action.
 * Export is checked against an on-screen draw to show that onion skins reach only the screen.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.midaren.drawanimation.animationcreator.views.brushview.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import actions.ActionStack;
import actions.DrawAction;
import brush.BrushSettings;

/** The editor's drawing engine: every tool changes the drawing layer as it should; undo/redo restore it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {
    private DrawingView view;
    private BrushSettings brush;

    @Before
    public void setUp() {
        // A real activity gives the view a context, and NATIVE graphics mode makes pixel reads
        // return what was actually drawn, so the colour assertions below mean something.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new DrawingView(activity, null);
        // The view is measured and laid out at exactly 200×200 and given a bitmap of the same
        // size, so the touch coordinates used in the tests fall inside the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.setupBitmap(200, 200);
        // Tests change colour, type and size through this object, which the view itself returned.
        brush = view.getBrushSettings();
        brush.setColor(Color.RED);
    }

    /**
     * The size is set for the given type right after selecting it, so each test controls the size
     * of the tool it is about to use.
     */
    private void use(int type, float size) {
        brush.selectBrush(type);
        brush.setBrushSize(type, size);
    }

    /**
     * Sends a down at the start, a move to the midpoint, a move to the end and an up, at event
     * times 0, 10, 20 and 30 ms. For example, drag(20, 100, 180, 100) moves through (100, 100),
     * which is the pixel the pen, eraser and undo tests probe.
     */
    private void drag(float x1, float y1, float x2, float y2) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private int pixel(int x, int y) {
        // Returns a packed ARGB int. A value of 0 is a fully transparent pixel, which is what an
        // untouched pixel of the layer reads as in these tests.
        return view.getDrawingBitmap().getPixel(x, y);
    }

    /**
     * Counts every pixel with non-zero alpha, whatever its colour, so it measures how much of the
     * layer any tool has covered.
     */
    private int painted() {
        Bitmap b = view.getDrawingBitmap();
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (Color.alpha(b.getPixel(x, y)) != 0) n++;
            }
        }
        return n;
    }

    /** Undo as the editor's undo button does it. */
    private void undo() {
        // The reverse action is made before applyAction runs, so it is built while the layer still
        // shows the state being undone. redo below does the same with the two stacks swapped.
        ActionStack s = view.actionStack;
        DrawAction a = s.pop(s.undoStack);
        s.push(s.redoStack, view.createReverseAction(a));
        view.applyAction(a);
    }

    /** Redo as the editor's redo button does it. */
    private void redo() {
        ActionStack s = view.actionStack;
        DrawAction a = s.pop(s.redoStack);
        s.push(s.undoStack, view.createReverseAction(a));
        view.applyAction(a);
    }

    @Test
    public void penDrawsInTheBrushColour() {
        // Pen type 0 at size 0.5. The probe at (100, 20) lies 80 px off the stroke, so it must
        // stay transparent.
        use(0, 0.5f);
        drag(20, 100, 180, 100);
        assertEquals(Color.RED, pixel(100, 100));
        assertEquals(0, pixel(100, 20));
    }

    @Test
    public void eraserClearsTheStroke() {
        use(0, 0.5f);
        drag(20, 100, 180, 100);
        // Type 4 is traced over the same path as the pen stroke. Only alpha is checked, because an
        // erased pixel just has to be transparent, whatever its colour channels hold.
        use(4, 0.8f);
        drag(20, 100, 180, 100);
        assertEquals(0, Color.alpha(pixel(100, 100)));
    }

    @Test
    public void undoAndRedoStepThroughTheActions() {
        use(0, 0.5f);
        drag(20, 100, 180, 100);
        // One drag pushes exactly one action. The second undo after the redo shows that redo moved
        // the action back onto the undo stack.
        assertEquals(1, view.actionStack.undoStack.size());
        undo();
        assertEquals(0, pixel(100, 100));
        assertEquals(1, view.actionStack.redoStack.size());
        redo();
        assertEquals(Color.RED, pixel(100, 100));
        undo();
        assertEquals(0, pixel(100, 100));
    }

    @Test
    public void fillStaysInsideTheShape() {
        // Type 7 is one of the shape types 5–10 and is dragged from (50, 50) to (150, 150). Type
        // 12 is then applied with a single tap at the centre: a down and an up with no move.
        use(7, 0.1f);
        drag(50, 50, 150, 150);
        brush.setColor(Color.BLUE);
        brush.selectBrush(12);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(Color.BLUE, pixel(100, 100));
        // The probes at (10, 10) and (190, 190) lie outside the dragged box, so a fill that leaked
        // past the outline would colour them.
        assertEquals(0, pixel(10, 10));
        assertEquals(0, pixel(190, 190));
    }

    @Test
    public void everyShapeIsDrawnByADrag() {
        for (int type = 5; type <= 10; type++) {
            // The layer is reset on every pass, so pixels left by the previous shape can't make a
            // later shape pass the count check.
            view.setupBitmap(200, 200);
            use(type, 0.1f);
            drag(40, 40, 160, 160);
            // More than 100 painted pixels is the bar a shape of size 0.1, dragged over a 120 px
            // box, must clear.
            assertTrue("shape " + type, painted() > 100);
        }
    }

    @Test
    public void stickerIsPlacedWhereTapped() {
        // A solid green 10×10 sticker. Tapping at (100, 100) must put green there and leave the
        // far corner (10, 10) transparent.
        Bitmap sticker = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.GREEN);
        view.setStickerBm(sticker);
        use(13, 0.2f);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(Color.GREEN, pixel(100, 100));
        assertEquals(0, pixel(10, 10));
    }

    @Test
    public void exportLeavesTheOnionSkinOut() {
        // A full-size black skin is assigned to the view's list directly. If it leaked into the
        // export, the centre would not read white.
        Bitmap skin = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        skin.eraseColor(Color.BLACK);
        ArrayList<Bitmap> skins = new ArrayList<>();
        skins.add(skin);
        view.onionSkinBitmaps = skins;
        Bitmap frame = view.exportBitmap();
        assertEquals(Color.WHITE, frame.getPixel(100, 100));
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Drawing the view to a canvas shows what appears on screen. There the skin is expected,
        // so the centre must differ from white.
        view.draw(new android.graphics.Canvas(screen));
        assertNotEquals(Color.WHITE, screen.getPixel(100, 100));
    }
}
