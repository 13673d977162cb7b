// Stands in for the stdlib's StringBuilder(String).
package textutil

object TextUtils {
    fun builderOf(text: String): StringBuilder = StringBuilder(text)
}
