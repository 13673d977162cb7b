/*
 * Compose controls for editing report options: a two-date range row, a custom period picker, a
 * generic dropdown chooser and a lazy list editor for a report's series. ReportOptionsScreen
 * collects the store's state and routes each SeriesFilterEditor callback to one store method, so
 * edits go up as events and return as new state. OptionChooser backs both the period unit and each
 * series' y-axis picker, whose picks become series copies through ReportConfigUpdater.
 */
package app.report.ui

import app.report.indicator.YAxis
import app.report.model.CustomPeriod
import app.report.model.DateRange
import app.report.model.PeriodUnit
import app.report.model.ReportFilter
import app.report.model.ReportOptions
import app.report.model.ReportSeries
import app.resources.StringResources
import app.ui.ProfileState
import app.ui.ProfileStore
import app.ui.blocks.DatePickerField
import app.ui.blocks.defaultItemPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import i7.stringResource

@Composable
fun DateRangeFields(
    currentRange: DateRange,
    onDateRangeChanged: (Long, Long) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each field reports a whole (start, end) pair: the picked date replaces its own end and
        // the other end is taken unchanged from currentRange.
        DateField(stringResource(StringResources.indicator), currentRange.start, {
            onDateRangeChanged(it, currentRange.end)
        }, modifier = Modifier.weight(1f))
        DateField(stringResource(StringResources.indicatorDetail), currentRange.end, {
            onDateRangeChanged(currentRange.start, it)
        }, modifier = Modifier.weight(1f))
    }
}

@Composable
fun CustomPeriodPicker(
    currentRange: CustomPeriod,
    onCustomPeriodChanged: (Int, PeriodUnit) -> Unit,
) {
    // remember has no keys, so text and unit come from currentRange only on first composition;
    // later changes to currentRange do not reset them.
    var text by remember { mutableStateOf(currentRange.value.toString()) }
    var unit by remember { mutableStateOf(currentRange.unit) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Every keystroke is kept, but the callback fires only when the text parses as an Int:
        // typing "1" then "12" reports 1 then 12, while "", "-" or a number beyond Int range
        // reports nothing.
        OutlinedTextField(
            value = text,
            onValueChange = { newText ->
                text = newText
                newText.toIntOrNull()?.let { onCustomPeriodChanged(it, unit) }
            },
            modifier = Modifier.weight(1.2f),
            label = { Text(stringResource(StringResources.period)) },
            supportingText = { Text(stringResource(StringResources.periodHint)) },
            isError = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Picking a unit re-sends the current number with it, e.g. text "3" sends (3, new unit);
        // if the text does not parse, only the local unit changes.
        OptionChooser(
            modifier = Modifier.weight(0.8f),
            options = PeriodUnit.entries,
            selected = unit,
            label = { Text(stringResource(StringResources.unit)) },
            onOptionSelected = { selectedUnit ->
                unit = selectedUnit
                text.toIntOrNull()?.let { onCustomPeriodChanged(it, selectedUnit) }
            },
        )
    }
}

@Composable
fun DateField(
    label: String,
    value: Long,
    onDateSelected: (Long) -> Unit,
    modifier: Modifier,
) {
    // The Column takes the caller's modifier, a Row weight in DateRangeFields, while the picker
    // fills that width; it gets the system default time zone id and forwards each picked Long.
    Column(modifier = modifier) {
        DatePickerField(
            value,
            { Text(label) },
            TimeZone.currentSystemDefault().id,
            Modifier.fillMaxWidth(),
            false,
            { onDateSelected(it) },
            { Icon(Icons.Default.DateRange, contentDescription = null) },
            null,
            null,
        )
    }
}

/**
 * Read-only dropdown: the field shows selected.toString(), or an empty string when selected is
 * null, and the menu lists every option by toString(); options found in disabled by equality are
 * listed but not clickable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> OptionChooser(
    modifier: Modifier = Modifier,
    options: List<T>,
    selected: T,
    disabled: List<T> = listOf(),
    label: @Composable () -> Unit,
    onOptionSelected: (T) -> Unit,
    supportingText: (@Composable () -> Unit)? = null,
) {
    // Open state is local; the box toggles it on anchor taps, and both dismiss and a pick set it
    // back to false.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        // With readOnly and a no-op onValueChange, the text changes only when the caller passes a
        // new selected; menuAnchor makes this field the menu's anchor.
        OutlinedTextField(
            value = selected?.toString() ?: "",
            onValueChange = {},
            readOnly = true,
            label = label,
            supportingText = supportingText,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = modifier.menuAnchor(),
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // The chooser never updates its own selection, so the caller must feed the picked
            // option back as selected for the field to show it.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.toString()) },
                    onClick = {
                        onOptionSelected(option)
                        expanded = false
                    },
                    enabled = option !in disabled,
                )
            }
        }
    }
}

@Composable
fun SeriesFilterEditor(
    state: ProfileState,
    onNameChanged: (ReportOptions) -> Unit,
    onAddSeries: () -> Unit,
    onAddFilter: (Int) -> Unit,
    onSeriesChanged: (ReportSeries) -> Unit,
    onRemoveSeries: (Int) -> Unit,
    onRemoveFilter: (Int, Int) -> Unit,
    onClickManage: () -> Unit,
    onEditFilter: (ReportFilter) -> Unit,
) {
    // With more than one series, y-axes of another type than the first series' are disabled
    val firstYAxisType = state.reportOptions.series.firstOrNull()?.yAxis?.type
    // Example: series with y-axis types A and B and options of types A, A and B disable the B
    // option on every row, the first series' own row included; one series, or a null first type,
    // disables nothing.
    val disabledYAxes: List<YAxis> =
        if (state.reportOptions.series.size > 1 && firstYAxisType != null) {
            state.yAxisOptions.filter { it.type != firstYAxisType }
        } else {
            listOf()
        }
    LazyColumn(
        modifier = Modifier.fillMaxSize().defaultItemPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Rows are addressed by position: the buttons pass index, so callers resolve the series by
        // its place in state.reportOptions.series.
        itemsIndexed(state.reportOptions.series) { index, series ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Kind 0 turns the picked YAxis into a copy of this series with only yAxis
                // replaced and sends it to onSeriesChanged.
                OptionChooser(
                    modifier = Modifier.weight(1f),
                    options = state.yAxisOptions,
                    selected = series.yAxis,
                    disabled = disabledYAxes,
                    label = { Text(series.title) },
                    onOptionSelected = ReportConfigUpdater(0, series, onSeriesChanged),
                )
                IconButton(onClick = { onAddFilter(index) }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
                IconButton(onClick = { onRemoveSeries(index) }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
        // The trailing item holds the add-series and manage buttons, so they stay after all rows
        // and remain reachable with no series.
        item {
            Row {
                IconButton(onClick = onAddSeries) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
                IconButton(onClick = onClickManage) {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun ReportOptionsScreen(store: ProfileStore) {
    // A default ProfileState() is shown until the state first emits; Dispatchers.Main.immediate
    // applies updates already on the main thread without re-dispatching.
    val state = store.state.collectAsState(ProfileState(), Dispatchers.Main.immediate).value
    SeriesFilterEditor(
        state = state,
        onNameChanged = { store.onEntityChanged(it) },
        onAddSeries = { store.onAddSeries() },
        onAddFilter = { store.onAddFilter(it) },
        onSeriesChanged = { store.onSeriesChanged(it) },
        onRemoveSeries = { store.onRemoveSeries(it) },
        onRemoveFilter = { seriesIndex, filterIndex -> store.onRemoveFilter(seriesIndex, filterIndex) },
        onClickManage = { store.onClickManageIndicator() },
        onEditFilter = { store.onEditFilter(it) },
    )
}
