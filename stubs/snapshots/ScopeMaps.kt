// Stands in for compose-runtime's MutableVector of observed scope maps: its backing array and size.
package snapshots

class ScopeMaps {
    var content = arrayOfNulls<Any?>(4)
    var size = 0

    fun add(map: ScopeMap) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = map
    }
}
