/*
 * Stands for a context with no elements: fold returns the initial value, get finds nothing,
 * minusKey changes nothing and plus returns the other context. readResolve returns the singleton,
 * so deserialising keeps one instance and identity checks against EmptyContext keep working.
 */
package app.coroutine.context

import functions.Function2
import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {
    private val serialVersionUID: Long = 0L
    private fun readResolve(): Any = EmptyContext

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement, R>): R = initial

    override fun <E : CoroutineContextElement> get(key: ContextKey<E>): E? = null

    override fun minusKey(key: ContextKey<*>): CoroutineContext = this

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
