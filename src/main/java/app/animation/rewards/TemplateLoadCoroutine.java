package app.animation.rewards;

import runtime.KotlinUnit;
import runtime.LazyHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;
import com.midaren.drawanimation.animationcreator.model.FrameModel;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import app.coroutine.context.Continuation2;
import lambdas.SuspendLambda;
import functions.Function2;

import collections.CollectionUtils;
import text.StringsKt;
import brush.DrawSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills `activity.frames` from the template paths, or with two blank frames. It then appends the
 * trailing placeholder, makes it current and starts a UI refresh.
 */
public final class TemplateLoadCoroutine extends SuspendLambda implements Function2 {
    public final boolean fromTemplate;
    public final CustomizeActivity activity;

    public TemplateLoadCoroutine(boolean fromTemplate, CustomizeActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.fromTemplate = fromTemplate;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new TemplateLoadCoroutine(fromTemplate, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TemplateLoadCoroutine animationFrame = (TemplateLoadCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        animationFrame.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LazyHolder.checkResult(obj);

        CustomizeActivity customizeActivity = activity;
        boolean fromTemplate = this.fromTemplate;

        if (fromTemplate) {
            String template = customizeActivity.getIntent().getStringExtra("template");
            // A missing or empty template extra adds no template frames, only the placeholder.
            if (template != null && template.length() != 0) {
                // Comma-separated paths. For example, "a.png, b.png" gives two frames, and each
                // path is trimmed again before decoding.
                List strSplit = StringsKt.split(StringsKt.trim(template).toString(), new String[]{","}, 0, 6);
                if (customizeActivity.titleText.length() > 0) {
                    // `titleText` is used as a background image path. When it is empty the
                    // background is -1, which is opaque white.
                    Bitmap decodeFile = BitmapFactory.decodeFile(customizeActivity.titleText);
                    customizeActivity.getBinding().drawingView.backgroundBitmap = decodeFile;
                } else {
                    customizeActivity.getBinding().drawingView.backgroundColor = -1;
                }


                for (String templateUri : (List<String>) strSplit) {
                    // `decodeFile` returns null for an unreadable path, and the frame is still
                    // added.
                    Bitmap drawingBitmap = BitmapFactory.decodeFile(StringsKt.trim(templateUri).toString());
                    customizeActivity.getBinding().drawingView.drawingBitmap = drawingBitmap;
                    customizeActivity.getBinding().drawingView.setHasDrawing(true);
                    // Each template frame gets its own capture, taken after its drawing is set.
                    Bitmap frameBg = customizeActivity.getBinding().drawingView.captureBitmap();
                    ArrayList<FrameModel> arrayList = customizeActivity.frames;
                    Bitmap bitmap2 = customizeActivity.getBinding().drawingView.backgroundBitmap;
                    Bitmap bitmap3 = drawingBitmap;
                    DrawSettings drawSettings = customizeActivity.brush;
                    arrayList.add(new FrameModel(Double.valueOf(Math.random()), null, bitmap2, bitmap3, null, drawSettings, null, null, frameBg, false, 722, null));
                }
            }
        } else {
            if (customizeActivity.titleText.length() > 0) {
                Bitmap drawingBitmap = BitmapFactory.decodeFile(customizeActivity.titleText);
                customizeActivity.getBinding().drawingView.backgroundBitmap = drawingBitmap;
            } else {
                customizeActivity.getBinding().drawingView.backgroundColor = -1;
            }

            customizeActivity.getBinding().drawingView.newCanvas = true;
            // Both blank frames below reference this same captured bitmap instance.
            Bitmap frameBg3 = customizeActivity.getBinding().drawingView.captureBitmap();
            customizeActivity.showOnionSkin = com.bumptech.glide.f_2.K(customizeActivity, "ONION", Boolean.TRUE);
            ArrayList<FrameModel> arrayList2 = customizeActivity.frames;
            double random2 = Math.random();
            Double random = new Double(random2);
            DrawSettings drawSettings = customizeActivity.brush;
            arrayList2.add(new FrameModel(random, null, null, null, null, drawSettings, null, null, frameBg3, false, 734, null));
            ArrayList<FrameModel> arrayList3 = customizeActivity.frames;
            Double random22 = new Double(Math.random());
            DrawSettings drawSettings2 = customizeActivity.brush;
            arrayList3.add(new FrameModel(random22, null, null, null, null, drawSettings2, null, null, frameBg3, false, 734, null));
        }

        // Applies the background to every frame, template ones included. The view's background
        // changes only on a successful decode, but each frame's background is set even when it is
        // null.
        if (customizeActivity.titleText.length() > 0) {
            String str3 = customizeActivity.titleText;

            Bitmap decodeFile2 = BitmapFactory.decodeFile(str3);
            if (decodeFile2 != null) {
                customizeActivity.getBinding().drawingView.backgroundBitmap = decodeFile2;
            }
            for (FrameModel frameModel : customizeActivity.frames) {
                frameModel.setBgBitmap(decodeFile2);
            }
        }

        // The placeholder must stay last, because inserts in `ActivityCallback` go before the last
        // index.
        customizeActivity.frames.add(new FrameModel(null, null, null, null, null, null, null, null, null, false, 1023, null));
        ((FrameModel) CollectionUtils.last(customizeActivity.frames)).setSelected(true);
        customizeActivity.currentFrame = (FrameModel) CollectionUtils.last(customizeActivity.frames);
        // The refresh starts only after all frames and the current frame are set.
        CoroutineBuilders.launch(CoroutineBuilders.defaultScope(), null, null, new RefreshFramesUi(customizeActivity, null), 3);
        return KotlinUnit.INSTANCE;
    }
}
