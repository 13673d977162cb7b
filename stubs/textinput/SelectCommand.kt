// Stands in for Compose's SetSelectionCommand.
package textinput

data class SelectCommand(val start: Int, val end: Int) : EditCommand
