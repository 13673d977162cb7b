// Stands in for Compose's SetComposingRegionCommand.
package textinput

data class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand
