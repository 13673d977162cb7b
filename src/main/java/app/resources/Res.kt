package app.resources

import i7.r_2

/** This module's resources, read as Res.string.<key>. */
object Res {
    object string
}

val Res.string.action: r_2 get() = StringResources.action

val Res.string.back: r_2 get() = StringResources.back

val Res.string.date: r_2 get() = StringResources.date
