// View look-up used by the generated binding classes: (id, root) order, searching the root's children.
package app.binding;

import android.view.View;

public final class ViewBindings {
    /**
     * The private constructor keeps the class from being instantiated; it holds only the static
     * look-up.
     */
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
