// Stands in for the Compose runtime's ProvidedValue: a local paired with the value it gets.
package runtime

class ProvidedValue<T>(@JvmField val local: CompositionLocal<T>, @JvmField val value: T)
