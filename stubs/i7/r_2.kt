// Stands in for compose-resources' StringResource (final there): a string's id and items.
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package i7

import org.jetbrains.compose.resources.ResourceItem

open class r_2(val id: String, val items: Set<ResourceItem>) {
    val key: String get() = id.removePrefix("string:")
}
