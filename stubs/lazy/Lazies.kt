// Stands in for kotlin's lazy(initializer) under the name StringResources calls.
package lazy

object Lazies {
    @JvmStatic fun create(initializer: () -> Any?): O5.o_2 = object : O5.o_2, Lazy<Any?> by lazy(initializer) {}
}
