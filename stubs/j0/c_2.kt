// Stands in for compose-ui's Alignment.Companion: k is TopStart, o is Center.
package j0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val k: Alignment = Alignment.TopStart
    @JvmField val o: Alignment = Alignment.Center
}
