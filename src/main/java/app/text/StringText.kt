/*
 * A plain text value, as used for the top bar title.
 */
package app.text

data class StringText(val text: String)
