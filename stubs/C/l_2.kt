// Stands in for compose-foundation's LazyGridScope: n is items(count, key, contentType, itemContent).
package C

class l_2 : B.j() {
    fun n(count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?, itemContent: Any?) = o(count, key, contentType, itemContent)
}
