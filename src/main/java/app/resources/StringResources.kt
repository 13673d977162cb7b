package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The strings the report controls read; each one's text is its key. */
@OptIn(InternalResourceApi::class)
object StringResources {
    val indicator = entry("indicator", 0, 29)
    val indicatorDetail = entry("indicator_detail", 30, 48)
    val period = entry("period", 79, 22)
    val periodHint = entry("period_hint", 102, 35)
    val unit = entry("unit", 138, 20)

    private fun entry(key: String, offset: Long, size: Long) = StringResource(
        "string:$key", key, setOf(ResourceItem(setOf(), "composeResources/app.resources/values/strings.commonMain.cvr", offset, size)),
    )
}
