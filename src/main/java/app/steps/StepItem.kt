/*
 * One of a subject's question steps: its icon and its number.
 */
package app.steps

import androidx.compose.ui.graphics.vector.ImageVector

data class StepItem(val icon: ImageVector, val number: Int)
