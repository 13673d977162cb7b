// Stands in for compose-resources' generated item set under its short name (q = StringUtils.itemsAt).
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package B0

object a_2 {
    @JvmStatic fun q(offset: Long, size: Long) = resources.StringUtils.itemsAt(offset, size)
}
