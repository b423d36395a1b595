package intro;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.os.Build;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.RadixCheck;

import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity;
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity;
import com.midaren.drawanimation.animationcreator.feature.welcomeBack.WelcomeActivity;

import databinding.TutorialActivityBinding;

public final class IntroNavigationAction implements Function0 {
    public final int id;
    public final TutorialScreenActivity activity;

    public IntroNavigationAction(TutorialScreenActivity tutorialScreenActivity, int i) {
        this.id = i;
        this.activity = tutorialScreenActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit kotlinUnit = Unit.INSTANCE;
        TutorialScreenActivity tutorialScreenActivity = this.activity;
        switch (this.id) {
            case 0:
                int i = TutorialScreenActivity.DEFAULT_INDEX;
                ViewPager2 vpIntroduce = ((TutorialActivityBinding) tutorialScreenActivity.getBinding()).vpIntroduce;
                vpIntroduce.setCurrentItem(vpIntroduce.getCurrentItem() + 1);
                return kotlinUnit;
            case 1:
                int i2 = TutorialScreenActivity.DEFAULT_INDEX;
                tutorialScreenActivity.onNextClicked();
                return kotlinUnit;
            default:
                int i3 = TutorialScreenActivity.DEFAULT_INDEX;
                if (com.bumptech.glide.f_2.K(tutorialScreenActivity, "NOT_SHOW_PERMISSION", Boolean.FALSE)) {
                    if (RadixCheck.isNetworkAvailable(tutorialScreenActivity)) {
                        int i4 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) MainActivity.class), -1, null);
                    } else {
                        int i5 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) NoInternetActivity.class), -1, null);
                    }
                } else {
                    int i6 = Build.VERSION.SDK_INT;
                    if (i6 <= 32 || !com.bumptech.glide.f_2.K(tutorialScreenActivity, "NOT_SHOW_PERMISSION", Boolean.FALSE)) {
                        int i7 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) WelcomeActivity.class), -1, null);
                    } else if (RadixCheck.isNetworkAvailable(tutorialScreenActivity)) {
                        int i8 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) MainActivity.class), -1, null);
                    } else {
                        int i9 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) NoInternetActivity.class), -1, null);
                    }
                }
                tutorialScreenActivity.finish();
                return kotlinUnit;
        }
    }
}
