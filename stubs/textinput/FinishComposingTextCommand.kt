// Stands in for Compose's FinishComposingTextCommand.
package textinput

class FinishComposingTextCommand : EditCommand
