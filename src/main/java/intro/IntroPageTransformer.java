package intro;

import android.view.View;

import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity;

public final class IntroPageTransformer implements Z0.l_2 {
    @Override // Z0.l_2
    public final void a(View page, float f) {
        int i = TutorialScreenActivity.DEFAULT_INDEX;
        page.setScaleY(((1 - Math.abs(f)) * 0.2f) + 0.8f);
        page.setAlpha(1.0f - (Math.abs(f) * 0.7f));
    }
}
