// Stands in for androidx.collection's ScatterSet (a = metadata words, b = elements).
package p

class I_2(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
