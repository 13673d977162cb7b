// Stands in for runtime-saveable's SaveableStateHolder: b is SaveableStateProvider(key, content).
package g0

interface e_2 {
    fun b(key: Any?, content: f0.f_2, c: runtime.Composer, changed: Int)
}
