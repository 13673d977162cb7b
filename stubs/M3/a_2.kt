// Stands in for kotlin's lazy(initializer) under its short name (B).
package M3

object a_2 {
    @JvmStatic fun B(initializer: () -> Any?): O5.o_2 = lazy.Lazies.create(initializer)
}
