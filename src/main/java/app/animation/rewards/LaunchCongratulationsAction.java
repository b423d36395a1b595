/*
 * Runs after the interstitial. It builds an explicit Intent for CongratulationsActivity, lets
 * ExtraPutterAction add the created file path, and starts that activity. Both kinds behave alike
 * and differ only in the kind passed on to the putter.
 */
package app.animation.rewards;

import kotlin.Unit;

import android.content.Intent;

import com.midaren.drawanimation.animationcreator.feature.congratulations.CongratulationsActivity;
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

import kotlin.jvm.functions.Function0;

public final class LaunchCongratulationsAction implements Function0<Unit> {
    public final int kind;
    public final CustomizeActivity activity;
    public final String path;

    public LaunchCongratulationsAction(CustomizeActivity activity, String path, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                ExtraPutterAction putterAction = new ExtraPutterAction(path, 0);
                Intent intent = new Intent(activity, CongratulationsActivity.class);
                putterAction.invoke(intent);
                // A negative request code means Android delivers no result back, so this behaves
                // like a plain start; the null options bundle requests no launch options.
                activity.startActivityForResult(intent, -1, null);
                return Unit.INSTANCE;
            default:
                ExtraPutterAction putterAction2 = new ExtraPutterAction(path, 1);
                Intent intent2 = new Intent(activity, CongratulationsActivity.class);
                putterAction2.invoke(intent2);
                activity.startActivityForResult(intent2, -1, null);
                return Unit.INSTANCE;
        }
    }
}
