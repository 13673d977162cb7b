/*
 * Single-method check of whether entered code text is valid.
 */
package app.paging

fun interface CodeValidator {
    fun isValid(text: String): Boolean
}
