@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The strings of this module's own strings file that the screens read, each made once. */
object StringResources {
    val action: StringResource by lazy { entry("action", 0, 22) }
    val back: StringResource by lazy { entry("back", 23, 20) }
    val date: StringResource by lazy { entry("date", 44, 20) }
    val indicator: StringResource by lazy { entry("indicator", 65, 29) }
    val indicatorDetail: StringResource by lazy { entry("indicator_detail", 95, 48) }
    val period: StringResource by lazy { entry("period", 144, 22) }
    val periodHint: StringResource by lazy { entry("period_hint", 167, 35) }
    val unit: StringResource by lazy { entry("unit", 203, 20) }

    private fun entry(key: String, offset: Long, size: Long) = StringResource(
        "string:$key", key,
        setOf(ResourceItem(emptySet(), "composeResources/app.resources/values/strings.commonMain.cvr", offset, size))
    )
}
