/*
 * Adds 16 dp of padding on every side of the modifier.
 */
package theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.defaultScreenPadding(): Modifier = padding(16.dp)
