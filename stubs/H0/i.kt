// Stands in for compose-ui's ContentScale.Companion, whose a is Crop.
package H0

import androidx.compose.ui.layout.ContentScale

object i {
    @JvmField val a: ContentScale = ContentScale.Crop
}
