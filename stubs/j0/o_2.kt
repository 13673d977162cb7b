// Stands in for compose-ui's Modifier companion, whose b is the empty Modifier.
package j0

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField val b: Modifier = Modifier
}
