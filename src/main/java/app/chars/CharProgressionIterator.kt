package app.chars

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) : Iterator<Char> {
    private val endValue = last.code
    private var nextExists = if (step > 0) first <= last else first >= last
    /**
     * An empty progression parks nextValue on endValue with nextExists false.
     */
    private var nextValue = if (nextExists) first.code else last.code

    override fun hasNext(): Boolean = nextExists

    override fun next(): Char {
        val value = nextValue
        // Reaching endValue ends iteration; calling next again there throws
        // NoSuchElementException.
        if (value == endValue) {
            if (!nextExists) throw NoSuchElementException()
            nextExists = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}
