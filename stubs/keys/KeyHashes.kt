// Stands in for the Compose runtime's key-hash write on a new node (the h2.c_2.p outline under another name).
package keys

object KeyHashes {
    @JvmStatic fun update(hash: Int, c: runtime.Composer, value: Int, setter: Any?) = h2.c_2.p(hash, c, value, setter)
}
