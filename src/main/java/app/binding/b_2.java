// View look-up used by the generated binding classes: (id, root) order, searching the root's children.
package app.binding;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    /**
     * Same forwarding as ViewBindings.findChildViewById; the caller's expected type decides T, and
     * that type is not checked here.
     */
    public static <T extends View> T a(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
