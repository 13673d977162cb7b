// Stands in for Compose's DeleteSurroundingTextInCodePointsCommand.
package textinput

data class FinishComposingCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand
