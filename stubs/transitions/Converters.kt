// Stands in for compose-animation's VectorConverter table: FLOAT converts floats.
package transitions

import androidx.compose.animation.core.VectorConverter

object Converters {
    @JvmField val FLOAT = Float.VectorConverter
}
