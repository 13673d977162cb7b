package app.ui.blocks

import androidx.compose.ui.Modifier
import app.dropdown.defaultItemPadding as itemPadding

/** app.dropdown's defaultItemPadding with its defaults: start 16, top 8, end 16, bottom 8. */
fun Modifier.defaultItemPadding(): Modifier = itemPadding(0f, 2)
