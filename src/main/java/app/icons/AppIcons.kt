/*
 * Holds the icon for a step: Material's filled check circle.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

object AppIcons {
    val step = Icons.Filled.CheckCircle
}
