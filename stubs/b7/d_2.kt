// Stands in for Room's statement helpers: E is getColumnIndexOrThrow.
package b7

import androidx.sqlite.SQLiteStatement

object d_2 {
    @JvmStatic fun E(statement: SQLiteStatement, name: String) = androidx.room.util.getColumnIndexOrThrow(statement, name)
}
