package app.ui.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Source-level twin of app.dropdown's defaultItemPadding with its defaults. */
fun Modifier.defaultItemPadding(): Modifier = padding(16.dp, 8.dp, 16.dp, 8.dp)
