/*
 * Builds the customize screen's starting frame list. With fromTemplate set, each comma-separated
 * path in the "template" intent extra is drawn onto the current view, exported and stored as a
 * frame. Otherwise two blank frames share one exported blank canvas. The bgPath image is then
 * applied to every frame, a trailing placeholder frame is appended, the first frame is selected
 * and made current, and a UI refresh is launched on the main scope. The placeholder has to stay
 * last, because ActivityCallback inserts new frames before it.
 */
package app.animation.rewards;

import kotlin.ResultKt;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import brush.DrawSettings;
import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;

public final class TemplateLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean fromTemplate;
    public final CustomizeActivity activity;

    public TemplateLoadCoroutine(boolean fromTemplate, CustomizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.fromTemplate = fromTemplate;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TemplateLoadCoroutine(fromTemplate, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TemplateLoadCoroutine coroutine = (TemplateLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        coroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        CustomizeActivity customizeActivity = activity;
        boolean fromTemplate = this.fromTemplate;

        if (fromTemplate) {
            String template = customizeActivity.getIntent().getStringExtra("template");
            // A null or empty extra adds no frames in this branch, so the list ends up holding
            // only the placeholder appended below.
            if (template != null && template.length() != 0) {
                // Example: " a.png, b.png " trims to "a.png, b.png" and splits on "," into
                // ["a.png", " b.png"], and each part is trimmed again before decoding. A limit of
                // 0 means there is no cap on the number of parts.
                List templatePaths = StringsKt.split(StringsKt.trim(template).toString(), new String[]{","}, false, 0);
                if (customizeActivity.bgPath.length() > 0) {
                    // `bgPath` is the background image path. When it is empty the
                    // background is -1, which is opaque white.
                    Bitmap decodeFile = BitmapFactory.decodeFile(customizeActivity.bgPath);
                    customizeActivity.getBinding().currentDrawView.bgBitmap = decodeFile;
                } else {
                    customizeActivity.getBinding().currentDrawView.bgColor = -1;
                }


                // Every path reuses the same draw view: the decoded image becomes its drawing, the
                // view is marked as having a drawing, and its export becomes the frame's bitmap.
                // Frames therefore follow the order of the paths.
                for (String templateUri : (List<String>) templatePaths) {
                    Bitmap drawingBitmap = BitmapFactory.decodeFile(StringsKt.trim(templateUri).toString());
                    customizeActivity.getBinding().currentDrawView.setDrawingBitmap(drawingBitmap);
                    customizeActivity.getBinding().currentDrawView.setHasDrawing(true);
                    Bitmap frameBitmap = customizeActivity.getBinding().currentDrawView.exportBitmap();
                    ArrayList<FrameModel> arrayList = customizeActivity.frames;
                    Bitmap bitmap2 = customizeActivity.getBinding().currentDrawView.bgBitmap;
                    Bitmap bitmap3 = drawingBitmap;
                    DrawSettings drawSettings = customizeActivity.brush;
                    // Each frame takes a fresh Math.random value, the view's current background,
                    // the decoded drawing, the activity's shared brush and the exported bitmap.
                    arrayList.add(new FrameModel(Double.valueOf(Math.random()), null, bitmap2, bitmap3, 0, drawSettings, true, null, frameBitmap, false));
                }
            }
        } else {
            if (customizeActivity.bgPath.length() > 0) {
                Bitmap drawingBitmap = BitmapFactory.decodeFile(customizeActivity.bgPath);
                customizeActivity.getBinding().currentDrawView.bgBitmap = drawingBitmap;
            } else {
                customizeActivity.getBinding().currentDrawView.bgColor = -1;
            }

            // The flag is set before exportBitmap, so the export below sees the view as a new
            // canvas.
            customizeActivity.getBinding().currentDrawView.newCanvas = true;
            Bitmap blankFrameBitmap = customizeActivity.getBinding().currentDrawView.exportBitmap();
            // The onion-skin setting is read from the "ONION" preference and defaults to true when
            // it is unset; only this branch reads it.
            customizeActivity.showOnionSkin = SharePrefUtils.getBoolean(customizeActivity, "ONION", true);
            ArrayList<FrameModel> arrayList2 = customizeActivity.frames;
            double random2 = Math.random();
            Double random = new Double(random2);
            DrawSettings drawSettings = customizeActivity.brush;
            arrayList2.add(new FrameModel(random, null, null, null, 0, drawSettings, true, null, blankFrameBitmap, false));
            ArrayList<FrameModel> arrayList3 = customizeActivity.frames;
            Double random22 = new Double(Math.random());
            DrawSettings drawSettings2 = customizeActivity.brush;
            // Both blank frames share the same exported bitmap object and the same brush; only
            // their random values differ.
            arrayList3.add(new FrameModel(random22, null, null, null, 0, drawSettings2, true, null, blankFrameBitmap, false));
        }

        // The background is decoded again and given to every frame, template frames included. If
        // decoding fails, the view keeps its earlier background but each frame is given null.
        if (customizeActivity.bgPath.length() > 0) {
            String str3 = customizeActivity.bgPath;

            Bitmap background = BitmapFactory.decodeFile(str3);
            if (background != null) {
                customizeActivity.getBinding().currentDrawView.bgBitmap = background;
            }
            for (FrameModel frameModel : customizeActivity.frames) {
                frameModel.setBgBitmap(background);
            }
        }

        // The placeholder has every field null and is appended after all real frames, so it is
        // always the last element.
        customizeActivity.frames.add(new FrameModel(null, null, null, null, 0, null, true, null, null, false));
        // The list is never empty at this point because the placeholder was just added. With an
        // empty template, the placeholder itself becomes selected and current.
        customizeActivity.frames.get(0).setSelected(true);
        customizeActivity.currentFrame = customizeActivity.frames.get(0);
        // MainScope runs RefreshFramesUi on the main dispatcher as a separate job, so this body
        // returns without waiting for the refresh.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshFramesUiKt.RefreshFramesUi(customizeActivity, cont));
        return Unit.INSTANCE;
    }
}
