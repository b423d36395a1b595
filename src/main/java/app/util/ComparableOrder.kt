/*
 * Comparator over Comparable values whose direction is set by mode; reversed() hands back a shared
 * opposite instance rather than wrapping this one.
 */
package app.util

import java.util.Comparator

// Mode 0 compares in natural order, any other mode in reverse order.
class ComparableOrder(@JvmField val mode: Int) : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = when (mode) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Any non-zero mode reverses to NATURAL.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = when (mode) {
        0 -> REVERSE
        else -> NATURAL
    }

    companion object {
        @JvmField
        val NATURAL = ComparableOrder(0)
        @JvmField
        val REVERSE = ComparableOrder(1)
    }
}
