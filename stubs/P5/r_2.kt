// Stands in for the Kotlin stdlib's CollectionsKt: w0 is removeAll(predicate).
package P5

object r_2 {
    @JvmStatic fun <T> w0(list: MutableList<T>, predicate: (T) -> Boolean) = list.removeAll(predicate)
}
