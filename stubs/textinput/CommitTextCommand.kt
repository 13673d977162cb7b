// Stands in for Compose's CommitTextCommand.
package textinput

import androidx.compose.ui.text.AnnotatedString

data class CommitTextCommand(val content: AnnotatedString, val newCursorPosition: Int) : EditCommand
