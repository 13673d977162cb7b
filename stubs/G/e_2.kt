// Stands in for compose-foundation's shapes, whose a is CircleShape.
package G

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmField val a: Shape = CircleShape
}
