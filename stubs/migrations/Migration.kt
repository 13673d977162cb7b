// Stand-in for Room's database callback: a step run on a new connection and one run on the opened database.
package migrations

import sqldriver.SqlConnection
import sqlsupport.SupportSQLiteDatabase

open class Migration {
    open fun migrate(connection: SqlConnection) {}
    open fun onDatabase(db: SupportSQLiteDatabase) {}
}
