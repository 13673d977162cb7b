/*
 * Carries the school URL that the password screen works against.
 */
package password

import io.ktor.http.Url

class PasswordArgs(val schoolUrl: Url)
