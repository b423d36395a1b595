/*
 * Base for a coroutine context element that stores its key and answers fold, get, minusKey and
 * plus by forwarding itself and the arguments to static helpers. fold and get cast the helper's
 * untyped result unchecked to R or E?, so a wrong type surfaces as a ClassCastException where the
 * caller uses it.
 */
package app.coroutine.context

import functions.Function2

abstract class AbstractContextElement(
    private val _key: ContextKey<*>
) : CoroutineContextElement {

    override val key: ContextKey<*>
        get() = _key

    // The shared element behaviour lives in a common helper class
    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement, R>): R =
        com.facebook.appevents.j_2.i(this, initial, operation) as R

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContextElement> get(key: ContextKey<E>): E? =
        com.facebook.appevents.j_2.j(this, key) as E?

    override fun minusKey(key: ContextKey<*>): CoroutineContext =
        com.facebook.appevents.j_2.t(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        com.facebook.appevents.j_2.E(this, context)
}
