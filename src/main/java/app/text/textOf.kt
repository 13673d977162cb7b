/*
 * Wraps a string as StringText, for example for a TopBarState title.
 */
package app.text

fun textOf(text: String): StringText = StringText(text)
