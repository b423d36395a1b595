/*
 * Resyncs state when a popup closes. For types 0 and 1, which behave identically, it selects the
 * tool-bar entry that matches the customize screen's current brush type. For any other type it
 * treats the target as the project fragment and posts a flag reset on that fragment 100 ms later.
 */
package app.animation.rewards;

import android.os.Handler;
import android.widget.PopupWindow;

import app.gallery.MyProjectFragment;
import app.gallery.ResetFlagRunnable;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    public PopupDismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (type) {
            case 0:

                CustomizeActivity activity = (CustomizeActivity) target;
                // Brush-to-tool mapping: 0 goes to tool 0, 4 to 1, 12 to 2, 5 through 10 to 3, 13
                // to 4 and 14 to 5. Example: brushType 7 selects tool 3. Brush types 1 to 3, 11
                // and any value outside the listed ones leave the tool bar unchanged.
                switch (activity.brushType) {
                    case 0:
                        activity.getBinding().toolView.selectTool(0);
                        return;
                    case 4:
                        activity.getBinding().toolView.selectTool(1);
                        return;
                    case 12:
                        activity.getBinding().toolView.selectTool(2);
                        return;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        activity.getBinding().toolView.selectTool(3);
                        return;
                    case 13:
                        activity.getBinding().toolView.selectTool(4);
                        return;
                    case 14:
                        activity.getBinding().toolView.selectTool(5);
                        return;
                }
                return;

            case 1:

                CustomizeActivity customizeActivity = (CustomizeActivity) this.target;

                switch (customizeActivity.brushType) {
                    case 0: {
                        customizeActivity.getBinding().toolView.selectTool(0);
                        return;
                    }
                    case 4: {
                        customizeActivity.getBinding().toolView.selectTool(1);
                        return;
                    }
                    case 12: {
                        customizeActivity.getBinding().toolView.selectTool(2);
                        return;
                    }
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10: {
                        customizeActivity.getBinding().toolView.selectTool(3);
                        return;
                    }
                    case 13: {
                        customizeActivity.getBinding().toolView.selectTool(4);
                        return;
                    }
                    case 14: {
                        customizeActivity.getBinding().toolView.selectTool(5);
                        return;
                    }
                    default: {

                        return;
                    }
                }
            default:

                MyProjectFragment myProjectFragment = (MyProjectFragment) target;
                // A Handler built without arguments binds to the calling thread's Looper, so the
                // reset runs on that thread after at least 100 ms. The constructor throws if the
                // thread has no Looper.
                new Handler().postDelayed(new ResetFlagRunnable(myProjectFragment, 0), 100);
        }
    }
}
