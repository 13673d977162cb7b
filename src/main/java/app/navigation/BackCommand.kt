/*
 * Command to go back; each instance takes a new id by default.
 */
package app.navigation

class BackCommand(id: Long = nextId()) : NavCommand(id)
