/*
 * An invite result with no data, held as one shared object.
 */
package app.account

object InviteIgnored : InviteResult()
