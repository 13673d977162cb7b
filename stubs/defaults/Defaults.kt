// Stands in for a library's defaults factory: create(mask, value) keeps what it was given.
package defaults

class Defaults private constructor(val mask: Int, val value: Any?) {
    companion object {
        @JvmStatic fun create(mask: Int, value: Any?) = Defaults(mask, value)
    }
}
