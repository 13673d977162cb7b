// Stands in for compose-ui-unit's InlineClassHelper.throwIllegalArgumentException.
package g1

object i {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
