// Stands in for compose-resources' StringResource (final there): a string's id and items, and the real handle.
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package i7

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

open class r_2(val id: String, val items: Set<ResourceItem>) {
    val key: String get() = id.removePrefix("string:")
    val resource: StringResource by lazy { StringResource(id, key, items) }
}
