// Stands in for material3's outlined text field under its shrunk name R.K2_2.
package R

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object K2_2 {
    @Composable
    fun b(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        singleLine: Boolean,
        label: @Composable () -> Unit,
    ) = OutlinedTextField(value, onValueChange, modifier, enabled, singleLine = singleLine, label = label)
}
