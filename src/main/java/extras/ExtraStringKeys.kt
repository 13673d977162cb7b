@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package extras

import text.StringEntry

/**
 * The part of the string tables that builds the keys below offset 1131: each entry is a handle
 * named by its table index alone.
 */
class ExtraStringKeys(val index: Int) : () -> Any? {
    override fun invoke(): Any = StringEntry("string:extra_string_$index", emptySet())
}
