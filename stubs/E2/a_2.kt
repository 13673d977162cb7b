// Stands in for androidx.sqlite's SQLiteConnection under its short name: m0 prepares a statement.
package E2

import androidx.sqlite.SQLiteConnection

class a_2(@JvmField val connection: SQLiteConnection) {
    fun m0(sql: String) = b_2(connection.prepare(sql))
}
