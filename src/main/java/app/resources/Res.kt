package app.resources

import org.jetbrains.compose.resources.StringResource

/** This module's resources, read as Res.string.<key>. */
object Res {
    object string
}

val Res.string.action: StringResource get() = StringResources.action

val Res.string.back: StringResource get() = StringResources.back

val Res.string.date: StringResource get() = StringResources.date
