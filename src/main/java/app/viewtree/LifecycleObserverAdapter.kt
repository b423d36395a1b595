/*
 * Ties a ViewLifecycleObserver to a target state. On that state's upward event, the observer joins
 * the dispatcher's observers and the dispatcher's runnable runs. On the event given by l_2.a for
 * the state, the observer is removed and the runnable runs again. ON_DESTROY calls removeObserver
 * instead.
 */
package app.viewtree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverAdapter(
    val dispatcher: LifecycleDispatcher,
    val state: Lifecycle.State,
    val observer: ViewLifecycleObserver,
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    val upEvent =
        when (state) {
          Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
          Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
          Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
          else -> null
        }

    val runnable = dispatcher.runnable
    val observers = dispatcher.observers

    // ON_DESTROY is tested before the l_2.a match, so a destroy event always goes to
    // removeObserver.
    when {
      event == upEvent -> {
        observers.add(observer)
        runnable.run()
      }
      event == Lifecycle.Event.ON_DESTROY -> {
        dispatcher.removeObserver(observer)
      }
      event == androidx.lifecycle.l_2.a(state) -> {
        observers.remove(observer)
        runnable.run()
      }
    }
  }
}
