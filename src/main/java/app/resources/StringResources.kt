@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.resources

import app.di.ServiceLocator
import app.di.StringResources2
import i7.r_2

/**
 * The strings the screens read: the string tables' handles where the tables hold the key, and for the
 * keys they lack a handle of the key alone.
 */
object StringResources {
    val action = r_2("string:action", emptySet())
    val back: r_2 get() = app.di.StringResources.back.value as r_2
    val date = r_2("string:date", emptySet())
    val indicator: r_2 get() = StringResources2.indicator.value as r_2
    val indicatorDetail: r_2 get() = StringResources2.indicatorDetail.value as r_2
    val period = r_2("string:period", emptySet())
    val periodHint = r_2("string:period_hint", emptySet())
    val unit: r_2 get() = ServiceLocator.dependency42.value as r_2
}
