// Stand-in for androidx.sqlite's Android-only SupportSQLiteDatabase: the calls a database callback makes.
package sqlsupport

interface SupportSQLiteDatabase {
    fun beginTransaction()
    fun execSQL(sql: String)
    fun setTransactionSuccessful()
    fun endTransaction()
}
