// Stands in for navigation-compose's NavHost and activity-compose's rememberLauncherForActivityResult on the stand-in composer.
package S8

import androidx.activity.result.ActivityResultLauncher
import runtime.Composer
import runtime.EmptyMarker

object e_2 {
    /** rememberLauncherForActivityResult: one launcher per call site, always handing results to the latest callback. */
    @JvmStatic fun D(contract: Any?, onResult: (Any?) -> Unit, c: Composer): ActivityResultLauncher {
        val held = c.rememberedValue()
        if (held === EmptyMarker) return ActivityResultLauncher(contract, onResult).also { c.updateRememberedValue(it) }
        return (held as ActivityResultLauncher).also { it.onResult = onResult }
    }
}
