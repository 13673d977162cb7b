/*
 * Builds one ImageVector at top level, shared by every use.
 */
package app.ui.icons

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder art: one filled diamond. */
val leadingIcon: ImageVector = materialIcon("Leading") {
    // The points are the top, right, bottom and left midpoints of a 2-to-22 box.
    materialPath { moveTo(12f, 2f); lineTo(22f, 12f); lineTo(12f, 22f); lineTo(2f, 12f); close() }
}
