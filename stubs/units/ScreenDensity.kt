// Stand-in for Compose's Density(density, fontScale) factory under the name the code calls.
package units

import androidx.compose.ui.unit.Density

fun ScreenDensity(density: Float, fontScale: Float): Density = Density(density, fontScale)
