/*
 * Logs the throwable at error level through Napier, with the message Error.
 */
package app.support

import io.github.aakira.napier.Napier

fun reportError(error: Throwable) = Napier.e("Error", error)
