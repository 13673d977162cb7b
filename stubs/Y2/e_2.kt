// Stands in for the Kotlin stdlib's Pair as the compiled shape reads it: l is the first, m the second.
package Y2

class e_2<A, B>(@JvmField val l: A, @JvmField val m: B)
