// Stands in for compose-resources' generated item set: one default-locale item of the module's strings file.
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package resources

import org.jetbrains.compose.resources.ResourceItem

object StringUtils {
    @JvmStatic fun itemsAt(offset: Long, size: Long): Set<ResourceItem> =
        setOf(ResourceItem(emptySet(), "composeResources/app.di/values/strings.commonMain.cvr", offset, size))
}
