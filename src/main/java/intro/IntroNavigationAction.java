/*
 * Runs one of three onboarding navigation actions, chosen by id, as a Kotlin no-argument function.
 * Id 0 moves the pager forward one page. Id 1 hands control to the activity's onNextClicked. Any
 * other id leaves onboarding: it picks the permission, main or no-internet screen from the
 * NOT_SHOW_PERMISSION preference, the SDK level and connectivity, then finishes the activity.
 * Every branch returns Unit.INSTANCE.
 */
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
                ViewPager2 vpIntroduce = tutorialScreenActivity.getBinding().viewPager;
                // Advances relative to the page currently shown, so repeated calls step through
                // pages one at a time.
                vpIntroduce.setCurrentItem(vpIntroduce.getCurrentItem() + 1);
                return kotlinUnit;
            case 1:
                tutorialScreenActivity.onNextClicked();
                return kotlinUnit;
            default:
                // The preference defaults to false when unset, so on a first run this branch is
                // skipped.
                if (SharePrefUtils.getBoolean(tutorialScreenActivity, "NOT_SHOW_PERMISSION", Boolean.FALSE)) {
                    // Connectivity is checked once, at the moment of navigation.
                    if (new ConnectionLiveData(tutorialScreenActivity).isOnline()) {
                        // A negative request code means no result is delivered back, so this
                        // behaves like a plain activity start.
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, MainActivity.class), -1, null);
                    } else {
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, NoInternetActivity.class), -1, null);
                    }
                } else {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 || !SharePrefUtils.getBoolean(tutorialScreenActivity, "NOT_SHOW_PERMISSION", Boolean.FALSE)) {
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, PermissionActivity.class), -1, null);
                    } else if (new ConnectionLiveData(tutorialScreenActivity).isOnline()) {
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, MainActivity.class), -1, null);
                    } else {
                        tutorialScreenActivity.startActivityForResult(new Intent(tutorialScreenActivity, NoInternetActivity.class), -1, null);
                    }
                }
                // Finishing for every destination removes onboarding from the back stack, so Back
                // does not return to it.
                tutorialScreenActivity.finish();
                return kotlinUnit;
        }
    }
}
