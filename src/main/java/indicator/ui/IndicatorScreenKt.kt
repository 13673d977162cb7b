/*
 * Shows an editable form for an Indicator and sends each edit up as a whole new copy of it.
 * IndicatorEditorScreen collects the ViewStore state flow into Compose state and passes that state
 * to IndicatorEditor, with the store's onEntityChanged as the callback. The editor reads the
 * loaded entity out of that state and builds three text fields from it. Each field's text comes
 * from state, so typing only shows up once the store emits a state holding the changed copy.
 */
package indicator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import dataloadext.dataOrNull
import kotlinx.coroutines.Dispatchers
import theme.defaultScreenPadding
import viewmodel.ViewState
import viewmodel.ViewStore
import world.respect.datalayer.school.model.Indicator

@Composable
public fun IndicatorEditor(
    uiState: ViewState,
    onEntityChanged: (Indicator) -> Unit,
) {
    // This is null until the entity is loaded; then every field shows an empty string and edits
    // are dropped.
    val indicator = uiState.entity.dataOrNull()

    LazyColumn(
        modifier = Modifier.fillMaxSize().defaultScreenPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            // Each field replaces only its own property through copy, so the other properties pass
            // through unchanged in the emitted Indicator.
            TextField(
                value = indicator?.name ?: "",
                onValueChange = { newName ->
                    if (indicator != null) onEntityChanged(indicator.copy(name = newName))
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
            )
        }

        item {
            TextField(
                value = indicator?.description ?: "",
                onValueChange = { newDesc ->
                    if (indicator != null) onEntityChanged(indicator.copy(description = newDesc))
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Description") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
            )
        }

        // Unlike the two fields above this one is not singleLine, so it grows with its text but
        // stays between 200 and 400 dp high.
        item {
            // Multi-line SQL editor shown in a monospace font
            TextField(
                value = indicator?.sql ?: "",
                onValueChange = { newSql ->
                    if (indicator != null) onEntityChanged(indicator.copy(sql = newSql))
                },
                modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp, max = 400.dp),
                textStyle = LocalTextStyle.current.copy(fontFamily = FontFamily.Monospace),
                label = { Text("SQL") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            )
        }
    }
}

@Composable
public fun IndicatorEditorScreen(viewStore: ViewStore) {
    // The empty ViewState() is what gets drawn before the flow's first emission, so the editor
    // must cope with a null entity at first.
    val uiState: ViewState by viewStore.uiState.collectAsState(ViewState(), Dispatchers.Main.immediate)

    // The method reference sends every keystroke straight to the store, with no local buffering.
    IndicatorEditor(
        uiState = uiState,
        onEntityChanged = viewStore::onEntityChanged,
    )
}
