@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package text

import i7.r_2
import org.jetbrains.compose.resources.ResourceItem

/** A string table entry: the app's name for the compose-resources string handle. */
class StringEntry(id: String, items: Set<ResourceItem>) : r_2(id, items)
