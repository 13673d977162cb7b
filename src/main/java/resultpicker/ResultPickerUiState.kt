/*
 * Holds the picked result, which is null until one is chosen.
 */
package resultpicker

data class ResultPickerUiState(val selected: PickedResult? = null)
