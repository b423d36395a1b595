/*
 * The coroutine body builds DrawSettings from the activity's resources and configures its brush
 * settings: brush 0, a size of 0.2 for index 0 and opaque black. It then stores the result as the
 * activity's brush. The body has no suspension points, so it finishes in a single step.
 */
package app.animation.rewards;

import kotlin.ResultKt;
import kotlin.Unit;

import android.graphics.Color;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import brush.BrushSettings;
import brush.DrawSettings;

public final class ResourcesSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomizeActivity activity;

    public ResourcesSetupCoroutine(CustomizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResourcesSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs the body at
        // once. It returns Unit rather than a suspension marker.
        ResourcesSetupCoroutine coroutine = (ResourcesSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        coroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, this rethrows that exception before
        // any setup is done.
        ResultKt.throwOnFailure(obj);
        CustomizeActivity customizeActivity = activity;
        DrawSettings drawSettings = new DrawSettings(customizeActivity.getResources());
        BrushSettings brushSettings = drawSettings.settings;
        brushSettings.selectBrush(0);
        brushSettings.setBrushSize(0, 0.2f);
        brushSettings.setColor(Color.parseColor("#FF000000"));
        // The activity's brush is replaced only after all three settings are applied, so it never
        // holds a half-configured DrawSettings.
        customizeActivity.brush = drawSettings;
        return Unit.INSTANCE;
    }
}
