package intro;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils;
import com.midaren.drawanimation.animationcreator.utils.ConnectionLiveData;

import android.content.Intent;
import android.os.Build;

import androidx.viewpager2.widget.ViewPager2;

import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity;
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.midaren.drawanimation.animationcreator.feature.noInternet.NoInternetActivity;
import com.midaren.drawanimation.animationcreator.feature.permission.PermissionActivity;

import com.midaren.drawanimation.animationcreator.databinding.TutorialActivityBinding;

public final class IntroNavigationAction implements Function0<Unit> {
    public final int id;
    public final TutorialScreenActivity activity;

    public IntroNavigationAction(TutorialScreenActivity tutorialScreenActivity, int i) {
        this.id = i;
        this.activity = tutorialScreenActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit kotlinUnit = Unit.INSTANCE;
        TutorialScreenActivity tutorialScreenActivity = this.activity;
        switch (this.id) {
            case 0:
                int i = TutorialScreenActivity.DEFAULT_INDEX;
                ViewPager2 vpIntroduce = ((TutorialActivityBinding) tutorialScreenActivity.getBinding()).viewPager;
                vpIntroduce.setCurrentItem(vpIntroduce.getCurrentItem() + 1);
                return kotlinUnit;
            case 1:
                int i2 = TutorialScreenActivity.DEFAULT_INDEX;
                tutorialScreenActivity.onNextClicked();
                return kotlinUnit;
            default:
                int i3 = TutorialScreenActivity.DEFAULT_INDEX;
                if (SharePrefUtils.getBoolean(tutorialScreenActivity, "NOT_SHOW_PERMISSION", Boolean.FALSE)) {
                    if (new ConnectionLiveData(tutorialScreenActivity).isOnline()) {
                        int i4 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) MainActivity.class), -1, null);
                    } else {
                        int i5 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) NoInternetActivity.class), -1, null);
                    }
                } else {
                    int i6 = Build.VERSION.SDK_INT;
                    if (i6 <= 32 || !SharePrefUtils.getBoolean(tutorialScreenActivity, "NOT_SHOW_PERMISSION", Boolean.FALSE)) {
                        int i7 = TutorialScreenActivity.DEFAULT_INDEX;
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, (Class<?>) PermissionActivity.class), -1, null);
                    } else if (new ConnectionLiveData(tutorialScreenActivity).isOnline()) {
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
