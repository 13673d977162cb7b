// Stands in for Compose's text-input EditCommand.
package textinput

interface EditCommand
