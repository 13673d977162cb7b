// Stands in for kotlin's lazy(initializer) under the name ServiceLocator calls.
package factory

object LazyFactory {
    @JvmStatic fun create(initializer: () -> Any?): O5.o_2 = lazy.Lazies.create(initializer)
}
