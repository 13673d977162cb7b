// Stands in for Compose's animated fraction holder (value() reads the current fraction).
package animation

class BetaHolder(private val fraction: () -> Float) {
    fun value(): Any = fraction()
}
