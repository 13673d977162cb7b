package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/** String resources by key. */
object AppStrings {
    @OptIn(InternalResourceApi::class)
    fun entry(key: String) = StringResource("string:$key", key, emptySet())
}
