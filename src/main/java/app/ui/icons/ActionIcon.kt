/*
 * Builds one ImageVector at top level, shared by every use.
 */
package app.ui.icons

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder art: one filled square. */
val actionIcon: ImageVector = materialIcon("Action") {
    // The square's corners run from (4,4) to (20,20) in the 24-unit viewport.
    materialPath { moveTo(4f, 4f); horizontalLineTo(20f); verticalLineTo(20f); horizontalLineTo(4f); close() }
}
