/*
 * Backs every draw with the calling thread's ThreadLocalRandom, so no Random instance is shared
 * between threads.
 */
package app.randomsource

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource() : RandomSource() {

    /**
     * Returns values from origin inclusive to bound exclusive; throws IllegalArgumentException
     * when origin is not below bound.
     */
    override public fun nextInt(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override public fun nextLong(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }

    override val random: Random
        get() = ThreadLocalRandom.current()
}
