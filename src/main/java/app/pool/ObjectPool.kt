/*
 * Stores instances as a fixed-capacity stack. release and recycle push onto the end and acquire
 * pops the last slot, so the most recently returned instance is handed out first.
 */
package app.pool

import app.home.HomeTemplateClickRunnable

open class ObjectPool {
    val pool: Array<Any?>
    var size = 0

    constructor(maxSize: Int) {
        // A capacity of zero or less is rejected with IllegalArgumentException.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            pool = arrayOfNulls<Any>(maxSize)
        }
    }

    constructor() {
        // The no-argument constructor gives a capacity of 256 slots.
        pool = arrayOfNulls<Any>(256)
    }

    open fun acquire(): Any? {
        return if (size > 0) {
            val lastIndex = size - 1
            // Slots below size hold pushed instances. The popped slot is cleared so the pool keeps
            // no reference to an instance already handed out.
            val instance = pool[lastIndex] as Any
            pool[lastIndex] = null
            --size
            instance
        } else {
            null
        }
    }

    open fun recycle(instance: HomeTemplateClickRunnable) {
        // When the pool is full, the instance is dropped without an error.
        if (size < pool.size) {
            pool[size++] = instance
        }
    }

    open fun release(instance: Any): Boolean {
        var found = false
        var index = 0

        // Slots below size are scanned by identity, and a match throws IllegalStateException.
        // Otherwise the instance is pushed and true returned, or false is returned when the pool
        // is full.
        while (true) {
            if (index < size) {
                if (pool[index] !== instance) {
                    ++index
                    continue
                }

                found = true
            }

            if (found) {
                throw IllegalStateException("Already in the pool!")
            }

            if (size < pool.size) {
                pool[size] = instance
                ++size
                return true
            }

            return false
        }
    }
}
