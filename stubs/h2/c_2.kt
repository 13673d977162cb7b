// Stands in for navigation's merged outlines: p stores a node's key hash, i joins a prefix and a number.
package h2

object c_2 {
    @JvmStatic fun p(hash: Int, c: runtime.Composer, value: Int, setter: Any?) = c.updateRememberedValue(hash)
    @JvmStatic fun i(prefix: String, n: Int): String = prefix + n
}
