// Stands in for runtime-saveable's SaveableStateHolder: b is SaveableStateProvider(key, content), k the saved values by key, l the registries of the keys shown.
package g0

import lambdas.ComposeLambda

interface e_2 {
    val k: MutableMap<Any?, Any?>
    val l: collection.KeyedSlotTable

    fun b(key: Any?, content: ComposeLambda, c: runtime.Composer, changed: Int)
}
