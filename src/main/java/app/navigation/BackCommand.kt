package app.navigation

data class BackCommand(override val id: Long = NavCommand.nextId()) : NavCommand()
