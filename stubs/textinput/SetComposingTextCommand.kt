// Stands in for Compose's SetComposingTextCommand.
package textinput

import androidx.compose.ui.text.AnnotatedString

data class SetComposingTextCommand(val content: AnnotatedString, val newCursorPosition: Int) : EditCommand
