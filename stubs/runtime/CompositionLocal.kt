// Stands in for the Compose runtime's CompositionLocal: a value handed down the composition.
package runtime

open class CompositionLocal<T>(private val default: () -> T) {
    fun defaultValue(): T = default()
    infix fun provides(value: T) = ProvidedValue(this, value)
}
