/*
 * Coroutine body that asks Admob to load a native ad for the tutorial screen. It uses the id list
 * named native_intro_full1 and reports to an IntroNativeAdCallback of kind 0. create makes a fresh
 * instance for each run, and invoke calls create and then invokeSuspend directly. invokeSuspend
 * never suspends, so a call returns as soon as the load request has been made, before any ad
 * arrives.
 */
package intro;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import com.welvora.library.ads.admob.Admob;
import com.welvora.library.ads.admob.AdmobApi;
import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FirstAdPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TutorialScreenActivity activity;

    public FirstAdPageLoader(TutorialScreenActivity tutorialScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = tutorialScreenActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstAdPageLoader(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FirstAdPageLoader firstAdPageLoader = (FirstAdPageLoader) create(obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned, which matches because
        // invokeSuspend itself only ever returns Unit.
        firstAdPageLoader.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before any ad work starts.
        ResultKt.throwOnFailure(obj);
        Admob.getInstance().loadNativeAds(this.activity, AdmobApi.getInstance().getListIDByName("native_intro_full1"), new IntroNativeAdCallback(this.activity, 0), "native_intro_full1");
        return Unit.INSTANCE;
    }
}
