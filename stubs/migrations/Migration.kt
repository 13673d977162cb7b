// Stand-in for Room's database callback: a step run on a new connection and one run on the opened database.
package migrations

import androidx.sqlite.SQLiteConnection
import sqlsupport.SupportSQLiteDatabase

open class Migration {
    open fun migrate(connection: SQLiteConnection) {}
    open fun onDatabase(db: SupportSQLiteDatabase) {}
}
