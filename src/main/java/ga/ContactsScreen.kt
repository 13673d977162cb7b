/*
 * Data that holds the uid string of a contacts screen.
 */
package ga

data class ContactsScreen(val uid: String)
