// Stands in for androidx.collection's LongSparseArray under its short names: b contains, g put, c get.
package p

import androidx.collection.LongSparseArray

class q_2<E>(unused: Any?) : LongSparseArray<E>() {
    fun b(key: Long) = containsKey(key)
    fun g(key: Long, value: E) = put(key, value)
    fun c(key: Long) = get(key)
}
