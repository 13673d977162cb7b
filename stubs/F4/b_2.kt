// Stands in for the HTTP cache's predicate that matches header entries by name, in any case.
package F4

class b_2(val name: String, val kind: Int) : (Pair<String, String>) -> Boolean {
    override fun invoke(entry: Pair<String, String>) = entry.first.equals(name, ignoreCase = true)
}
