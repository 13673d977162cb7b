// Stands in for Compose's DeleteSurroundingTextCommand.
package textinput

data class DeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand
