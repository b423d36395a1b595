/*
 * Handles taps on the customize screen's controls, with one listener instance per control and the
 * constructor's int choosing the branch in onClick. Every branch reads or writes state held on the
 * shared CustomizeActivity, such as brushType, usedShapes, isPlaying, the two popups and the
 * drawing view's action stack. The branches cover color picking, exporting frames on an IO
 * coroutine behind a progress dialog, back navigation, six shape brushes, starting and stopping
 * the preview, closing the sticker popup, and undo and redo. Several branches end by logging an
 * analytics event through RewardHelper.
 */
package app.animation.rewards;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;
import com.midaren.drawanimation.animationcreator.views.brushview.DrawingView;

import actions.ActionStack;
import actions.DrawAction;
import app.ads.AdsHelper;
import app.ads.RewardHelper;
import app.dialog.ColorPickerDialog;
import app.dialog.AppDialog;
import brush.BrushSettings;
import app.prefs.LanguagePrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds no state of its own beyond two final fields, so repeated taps on the same control reuse
 * one instance and all effects land on the activity.
 */
public final class CustomizeClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 color, 1 export, 2 back, 3 to 7 and 9 shape brushes, 8 play or stop, 10
     * sticker popup, 11 undo; any other value, such as 12, runs redo.
     */
    public final int action;
    public final CustomizeActivity activity;

    public CustomizeClickListener(CustomizeActivity customizeActivity, int i) {
        this.action = i;
        this.activity = customizeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                // A brushType of 4 shows a toast and returns before any dialog is built.
                if (this.activity.brushType == 4) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.cant_pick_color_eraser), Toast.LENGTH_LONG).show();
                    return;
                }
                BrushSettings brushSettings = this.activity.getBinding().currentDrawView.getBrushSettings();
                // Formats the color as eight uppercase hex digits, alpha first. An opaque green
                // 0xFF00FF00 (int -16711936) becomes "#FF00FF00", because %X prints a negative
                // Integer in its two's-complement form.
                String format = String.format("#%08X", Arrays.copyOf(new Object[]{brushSettings != null ? Integer.valueOf(brushSettings.getColor()) : null}, 1));
                final ColorPickerDialog dlg = new ColorPickerDialog(this.activity, format);
                // The picked color goes to a CustomizeCallback of type 1 that holds the activity.
                dlg.setOnPicked(new CustomizeCallback(this.activity, 1));
                dlg.show();
                return;
            case 1:
                CustomizeActivity customizeActivity = this.activity;
                final AppDialog exportDialog = new AppDialog(customizeActivity);
                // Inflated without a parent, so the root's own layout params are ignored and the
                // dialog window's size is set explicitly below.
                View inflate = exportDialog.getLayoutInflater().inflate(R.layout.dialog_exporting, null, false);
                int i = R.id.fr_container;
                // Both child views are checked before use, and i records which ID was being looked
                // up so the exception below can name the missing one.
                FrameLayout frameLayout = (FrameLayout) app.binding.ViewBindings.findChildViewById(R.id.fr_container, inflate);
                if (frameLayout != null) {
                    i = R.id.lottieAnimationView;
                    if (app.binding.ViewBindings.findChildViewById(R.id.lottieAnimationView, inflate) != null) {
                        final ConstraintLayout root = (ConstraintLayout) inflate;
                        LanguagePrefs.applyLanguage(exportDialog.getContext());
                        exportDialog.setContentView(root);
                        Window window = exportDialog.getWindow();
                        if (window != null) {
                            // Full width, content height, centered, on a transparent background so
                            // only the layout's own drawing shows.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // Loads a native ad into fr_container, passing the placement and layout
                        // arguments exactly as given.
                        AdsHelper.createNativeManager(customizeActivity, customizeActivity, frameLayout, "native_popup", "native_popup", "native_popup", "native_popup", R.layout.layout_native_card_unified, R.layout.shimmer_unified_container, R.layout.layout_native_card_unified);
                        // Frames with no bitmap are skipped, so the exported list can be shorter
                        // than frames.
                        ArrayList bitmaps = new ArrayList();
                        Iterator<FrameModel> frameIterator = customizeActivity.frames.iterator();
                        while (frameIterator.hasNext()) {
                            Bitmap frameBm = frameIterator.next().getFrameBm();
                            if (frameBm != null) {
                                bitmaps.add(frameBm);
                            }
                        }
                        // With no bitmaps the dialog is never shown and no export starts, yet the
                        // analytics event below is still logged.
                        if (!bitmaps.isEmpty()) {
                            exportDialog.show();
                            // Output goes to a fixed subdirectory of the app cache, which is
                            // created only when absent.
                            File file = new File(customizeActivity.getCacheDir().getAbsolutePath(), "ANIMTAION_CREATOR");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // Runs the export in a new IO-dispatcher scope so the click returns at
                            // once. The dialog is handed to ExportFramesTask with the bitmaps and
                            // directory, and this listener never dismisses it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ExportFramesTaskKt.ExportFramesTask(customizeActivity, bitmaps, file, exportDialog, cont));
                        }
                        // Each key maps to one of the activity's tracking strings as they stand at
                        // the click. For example, usedShapes may hold "/"-terminated tags such as
                        // "circle/rect/".
                        HashMap params = new HashMap();
                        params.put("brush", customizeActivity.usedTools);
                        params.put("eraser", customizeActivity.usedTools);
                        params.put("paint_fill", customizeActivity.usedTools);
                        params.put("shape", customizeActivity.usedShapes);
                        params.put("sticker", customizeActivity.usedStickers);
                        params.put("gif", customizeActivity.usedTools);
                        RewardHelper.logEventWithParams(customizeActivity, "customize_done_click", params);
                        return;
                    }
                }
                // Reached only when the inflated layout lacks fr_container or lottieAnimationView;
                // the ID left in i becomes the resource name in the message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                // Goes through the dispatcher so any registered back callbacks get the event
                // first.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                // Every shape branch runs the same steps in order: set brushType, select tool slot
                // 3 in the tool view, refresh the brush controls, then close the tool popup. Here
                // 9 is paired with the "circle" tag.
                this.activity.brushType = 9;
                this.activity.getBinding().toolView.selectTool(3);
                this.activity.updateBrushControls();
                PopupWindow popupWindow = this.activity.toolPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The tag is appended as soon as one "/"-separated part does not match it
                Iterable circleParts = kotlin.text.StringsKt.split(this.activity.usedShapes, new String[]{"/"}, false, 0);
                // An empty Collection result leaves usedShapes unchanged. If every part matches, the
                // branch returns without appending, so each click appends at most once. The same
                // check repeats in each shape branch with that branch's tag.
                if (!(circleParts instanceof Collection) || !((Collection) circleParts).isEmpty()) {
                    Iterator circleIterator = circleParts.iterator();
                    do {
                        if (!circleIterator.hasNext()) {
                            return;
                        }
                    } while (kotlin.text.StringsKt.equals((String) circleIterator.next(), "circle", false));
                    // Example: with usedShapes empty, split returns [""], which does not equal
                    // "circle", so usedShapes becomes "circle/".
                    this.activity.usedShapes = this.activity.usedShapes + "circle/";
                }
                return;
            case 4:
                // Brush type 7 is paired with the "rect" tag.
                this.activity.brushType = 7;
                this.activity.getBinding().toolView.selectTool(3);
                this.activity.updateBrushControls();
                PopupWindow popupWindow2 = this.activity.toolPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                Iterable rectParts = kotlin.text.StringsKt.split(this.activity.usedShapes, new String[]{"/"}, false, 0);
                if (!(rectParts instanceof Collection) || !((Collection) rectParts).isEmpty()) {
                    Iterator rectIterator = rectParts.iterator();
                    do {
                        if (!rectIterator.hasNext()) {
                            return;
                        }
                    } while (kotlin.text.StringsKt.equals((String) rectIterator.next(), "rect", false));
                    this.activity.usedShapes = this.activity.usedShapes + "rect/";
                }
                return;
            case 5:
                // Brush type 5 is paired with the "line" tag.
                this.activity.brushType = 5;
                this.activity.getBinding().toolView.selectTool(3);
                this.activity.updateBrushControls();
                PopupWindow popupWindow3 = this.activity.toolPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                Iterable lineParts = kotlin.text.StringsKt.split(this.activity.usedShapes, new String[]{"/"}, false, 0);
                if (!(lineParts instanceof Collection) || !((Collection) lineParts).isEmpty()) {
                    Iterator lineIterator = lineParts.iterator();
                    do {
                        if (!lineIterator.hasNext()) {
                            return;
                        }
                    } while (kotlin.text.StringsKt.equals((String) lineIterator.next(), "line", false));
                    this.activity.usedShapes = this.activity.usedShapes + "line/";
                }
                return;
            case 6:
                // Brush type 8 is paired with the tag "trianggle", compared case-sensitively
                // exactly as written.
                this.activity.brushType = 8;
                this.activity.getBinding().toolView.selectTool(3);
                this.activity.updateBrushControls();
                PopupWindow popupWindow4 = this.activity.toolPopup;
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                }
                Iterable triangleParts = kotlin.text.StringsKt.split(this.activity.usedShapes, new String[]{"/"}, false, 0);
                if (!(triangleParts instanceof Collection) || !((Collection) triangleParts).isEmpty()) {
                    Iterator triangleIterator = triangleParts.iterator();
                    do {
                        if (!triangleIterator.hasNext()) {
                            return;
                        }
                    } while (kotlin.text.StringsKt.equals((String) triangleIterator.next(), "trianggle", false));
                    this.activity.usedShapes = this.activity.usedShapes + "trianggle/";
                }
                return;
            case 7:
                // Brush type 10 is paired with the "star" tag.
                this.activity.brushType = 10;
                this.activity.getBinding().toolView.selectTool(3);
                this.activity.updateBrushControls();
                PopupWindow popupWindow5 = this.activity.toolPopup;
                if (popupWindow5 != null) {
                    popupWindow5.dismiss();
                }
                Iterable starParts = kotlin.text.StringsKt.split(this.activity.usedShapes, new String[]{"/"}, false, 0);
                if (!(starParts instanceof Collection) || !((Collection) starParts).isEmpty()) {
                    Iterator starIterator = starParts.iterator();
                    do {
                        if (!starIterator.hasNext()) {
                            return;
                        }
                    } while (kotlin.text.StringsKt.equals((String) starIterator.next(), "star", false));
                    this.activity.usedShapes = this.activity.usedShapes + "star/";
                }
                return;
            case 8:
                // Toggles first, so the icon set next shows pause while playing and play while
                // stopped.
                this.activity.isPlaying ^= true;
                this.activity.getBinding().ivAnimationPreview.setImageDrawable(this.activity.getDrawable(!this.activity.isPlaying ? R.drawable.ic_video_play : R.drawable.ic_video_pause));
                if (this.activity.isPlaying) {
                    // INVISIBLE rather than GONE keeps each hidden view's layout space.
                    this.activity.getBinding().topNav.setVisibility(View.INVISIBLE);
                    this.activity.getBinding().rcvFrame.setVisibility(View.INVISIBLE);
                    this.activity.getBinding().llEditTool.setVisibility(View.INVISIBLE);
                    this.activity.getBinding().toolView.setVisibility(View.INVISIBLE);
                    com.facebook.appevents.g_2.o(this.activity.getBinding().currentDrawView);
                    com.facebook.appevents.g_2.p(this.activity.getBinding().ivDemo);
                    final CustomizeActivity playActivity = this.activity;
                    // Playback runs on MainScope, on the main thread, and this listener keeps no
                    // handle to the launched job.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> StartPlaybackKt.StartPlayback(playActivity, cont));
                    RewardHelper.logEvent(this.activity, "customize_play_click");
                    return;
                }
                com.facebook.appevents.g_2.p(this.activity.getBinding().topNav);
                com.facebook.appevents.g_2.p(this.activity.getBinding().rcvFrame);
                com.facebook.appevents.g_2.p(this.activity.getBinding().llEditTool);
                com.facebook.appevents.g_2.p(this.activity.getBinding().toolView);
                com.facebook.appevents.g_2.p(this.activity.getBinding().currentDrawView);
                com.facebook.appevents.g_2.o(this.activity.getBinding().ivDemo);
                // Besides restoring the views, stopping only cancels the activity's pending
                // runnable on its handler; when none is set nothing more happens.
                Runnable runnable = this.activity.pendingRunnable;
                if (runnable != null) {
                    this.activity.handler.removeCallbacks(runnable);
                    return;
                }
                return;
            case 9:
                // Brush type 6 is paired with the "arrow" tag.
                this.activity.brushType = 6;
                this.activity.getBinding().toolView.selectTool(3);
                this.activity.updateBrushControls();
                PopupWindow popupWindow6 = this.activity.toolPopup;
                if (popupWindow6 != null) {
                    popupWindow6.dismiss();
                }
                Iterable arrowParts = kotlin.text.StringsKt.split(this.activity.usedShapes, new String[]{"/"}, false, 0);
                if (!(arrowParts instanceof Collection) || !((Collection) arrowParts).isEmpty()) {
                    Iterator arrowIterator = arrowParts.iterator();
                    do {
                        if (!arrowIterator.hasNext()) {
                            return;
                        }
                    } while (kotlin.text.StringsKt.equals((String) arrowIterator.next(), "arrow", false));
                    this.activity.usedShapes = this.activity.usedShapes + "arrow/";
                }
                return;
            case 10:
                // Closes the sticker popup only when one exists; nothing is logged.
                PopupWindow popupWindow7 = this.activity.stickerPopup;
                if (popupWindow7 != null) {
                    popupWindow7.dismiss();
                    return;
                }
                return;
            case 11:
                // A missing action stack throws instead of being skipped, so undo taps require the
                // drawing view's stack to exist.
                ActionStack actionStack = this.activity.getBinding().currentDrawView.actionStack;
                if (actionStack == null) {
                    throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
                }
                if (actionStack.undoStack.size() != 0) {
                    // The stack is read again through the drawing view and rechecked, then the
                    // step is skipped entirely while currentTool.isBusy is true.
                    DrawingView drawingView = this.activity.getBinding().currentDrawView;
                    ActionStack actionStack2 = drawingView.actionStack;
                    if (actionStack2 == null) {
                        throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
                    }
                    if (actionStack2.undoStack.size() != 0) {
                        if (!drawingView.currentTool.isBusy) {
                            ActionStack actionStack3 = drawingView.actionStack;
                            // Pops the newest undo entry, pushes its reverse onto the redo stack,
                            // and only then applies the popped action. Redo mirrors this with the
                            // stacks swapped, so each tap moves one entry across and leaves its
                            // reverse on the other stack.
                            DrawAction getAction = actionStack3.pop(actionStack3.undoStack);
                            DrawAction drawAction = drawingView.createReverseAction(getAction);
                            ActionStack actionStack4 = drawingView.actionStack;
                            Log.d("ActionStack", "Add getAction to redo stack: " + drawAction);
                            actionStack4.push(actionStack4.redoStack, drawAction);
                            drawingView.applyAction(getAction);
                        }
                    }
                }
                // Icons refresh and the event is logged even when no undo took place.
                this.activity.updateUndoRedoIcons();
                RewardHelper.logEvent(this.activity, "customize_undo_click");
                return;
            default:
                // Reached for every action value not matched above.
                ActionStack actionStack5 = this.activity.getBinding().currentDrawView.actionStack;
                if (actionStack5 == null) {
                    throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
                }
                if (actionStack5.redoStack.size() != 0) {
                    DrawingView drawingView2 = this.activity.getBinding().currentDrawView;
                    ActionStack actionStack6 = drawingView2.actionStack;
                    if (actionStack6 == null) {
                        throw new IllegalStateException("Redo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
                    }
                    if (actionStack6.redoStack.size() != 0) {
                        if (!drawingView2.currentTool.isBusy) {
                            ActionStack actionStack7 = drawingView2.actionStack;
                            // Redo pops from the redo stack and pushes the reverse onto the undo
                            // stack before applying, the mirror of undo.
                            DrawAction getAction2 = actionStack7.pop(actionStack7.redoStack);
                            DrawAction drawAction2 = drawingView2.createReverseAction(getAction2);
                            ActionStack actionStack8 = drawingView2.actionStack;
                            Log.d("ActionStack", "Add getAction to undo stack: " + drawAction2);
                            actionStack8.push(actionStack8.undoStack, drawAction2);
                            drawingView2.applyAction(getAction2);
                        }
                    }
                }
                // Icons refresh and the event is logged even when nothing was redone.
                this.activity.updateUndoRedoIcons();
                RewardHelper.logEvent(this.activity, "customize_redo_click");
                return;
        }
    }
}
