// Stands in for androidx.work's Logger (AAR only): debug lines to standard output.
package androidx.work

open class Logger {
    fun debug(tag: String, message: String) = println("$tag: $message")

    companion object {
        private val logger = Logger()

        fun get(): Logger = logger
    }
}
