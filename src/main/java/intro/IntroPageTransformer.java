package intro;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Scales each page vertically and fades it by its distance from the centre: at offset 0 scale is 1
 * and alpha 1; at offset 1 or -1, scale 0.8 and alpha 0.3.
 */
public final class IntroPageTransformer implements ViewPager2.PageTransformer {
    @Override // ViewPager2.PageTransformer
    public final void transformPage(View page, float f) {
        page.setScaleY(((1 - Math.abs(f)) * 0.2f) + 0.8f);
        page.setAlpha(1.0f - (Math.abs(f) * 0.7f));
    }
}
