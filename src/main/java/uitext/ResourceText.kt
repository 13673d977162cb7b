package uitext

import org.jetbrains.compose.resources.StringResource

/** Text shown from a string resource. */
data class ResourceText(val d: StringResource)
