// Stands in for Compose's DeleteAllCommand.
package textinput

class DeleteAllCommand : EditCommand
