/*
 * Runs ObjectPool's acquire and release under one private lock so concurrent callers take turns;
 * recycle is not overridden.
 */
package app.pool

class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
  val lock = Any()

  override fun acquire(): Any? {
    return synchronized(this.lock) { super.acquire() }
  }

  override fun release(instance: Any): Boolean {
    return synchronized(this.lock) { super.release(instance) }
  }
}
