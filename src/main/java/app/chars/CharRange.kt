package app.chars

/**
 * A range of values of type `Char`.
 */
public class CharRange(
    start: Char,
    endInclusive: Char
) : CharProgression(start, endInclusive) {
    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
    public override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * All empty ranges are equal whatever their bounds, so they share -1; 'a'..'c' gives 31 * 97 +
     * 99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

    override fun toString(): String = "$start..$endInclusive"
}
