// Stands in for androidx.sqlite's SQLiteDriver: opens a database by name.
package core

fun interface DatabaseOpener {
    fun open(name: String): Any?
}
