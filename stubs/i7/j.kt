// Stands in for compose-resources' stringResource on the stand-in composer.
package i7

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import runtime.Composer

object j {
    @JvmStatic fun P0(resource: r_2, c: Composer): String = runBlocking { getString(resource.resource) }
}
