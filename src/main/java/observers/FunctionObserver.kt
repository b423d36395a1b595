/*
 * Forwards every LiveData change, including null values, to the wrapped function and discards
 * whatever it returns.
 */
package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to `function` (the screens' list updaters). */
class FunctionObserver<T>(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
