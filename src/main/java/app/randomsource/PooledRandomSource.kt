/*
 * Each read of random draws a Random from a pool created with capacity argument 4.
 */
package app.randomsource

import app.pool.ObjectPool
import java.util.Random

public class PooledRandomSource() : RandomSource() {
    public val randomPool: ObjectPool<Random> = ObjectPool(4)

    override val random: Random
        get() = randomPool.get()

}
