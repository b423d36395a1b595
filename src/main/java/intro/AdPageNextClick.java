/*
 * Click handler for an onboarding ad page. It moves on by invoking the adapter's pageCallback. It
 * returns Unit so Kotlin code can use it as a (View) -> Unit.
 */
package intro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdPageNextClick implements Function1<View, Unit> {
    public final int id;
    public final OnboardingAdapter adapter;

    public AdPageNextClick(OnboardingAdapter onboardingAdapter, int i) {
        this.id = i;
        this.adapter = onboardingAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View obj) {
        OnboardingAdapter onboardingAdapter = this.adapter;
        // Id 0 and every other id invoke the same callback, and the clicked view is never read.
        switch (this.id) {
            case 0:
                onboardingAdapter.pageCallback.invoke();
                return Unit.INSTANCE;
            default:
                onboardingAdapter.pageCallback.invoke();
                return Unit.INSTANCE;
        }
    }
}
