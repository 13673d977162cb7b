// Stands in for material3's LocalColorScheme, defaulting to the light scheme.
package R

import androidx.compose.material3.lightColorScheme

object I_2 {
    @JvmField val a = runtime.CompositionLocal {
        lightColorScheme().let { G_2(it.primary.value.toLong(), it.surface.value.toLong(), it.background.value.toLong()) }
    }
}
