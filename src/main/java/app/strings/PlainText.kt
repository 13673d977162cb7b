/*
 * Wraps a plain string as DynamicText for use as a text value.
 */
package app.strings

import uitext.DynamicText

fun plainText(text: String) = DynamicText(text)
