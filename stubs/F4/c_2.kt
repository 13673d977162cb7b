// Stands in for an HTTP cache's header list: a its entries, a(name, value) sets one, b runs a block on it.
package F4

class c_2 {
    @JvmField val a = ArrayList<Pair<String, String>>()

    fun a(name: String, value: String) {
        a.removeAll(b_2(name, 2))
        a.add(name to value)
    }

    fun b(block: (c_2) -> Any?) { block(this) }
}
