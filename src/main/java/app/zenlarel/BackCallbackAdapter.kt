/*
 * Routes a back invocation by kind. Kinds 0 to 3 select ZenlaRelTarget, ActionSupplier, Runnable
 * or ControllerActivity; any other kind selects WindowDelegate. target must match its kind, or the
 * cast throws.
 */
package app.zenlarel

import app.functions.ActionSupplier
import android.window.OnBackInvokedCallback
import com.ironsource.sdk.controller.ControllerActivity
import app.delegate.WindowDelegate

class BackCallbackAdapter(val target: Any?, val kind: Int) : OnBackInvokedCallback {
  override fun onBackInvoked() {
    when (kind) {
      0 -> (target as ZenlaRelTarget).handleBack()
      1 -> (target as ActionSupplier).invoke()
      2 -> (target as Runnable).run()
      3 -> ControllerActivity.b((target as ControllerActivity))
      else -> (target as WindowDelegate).handleBackInvoked()
    }
  }
}
