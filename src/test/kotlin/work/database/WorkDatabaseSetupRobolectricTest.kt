package work.database

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqlsupport.SupportSQLiteDatabase

@RunWith(RobolectricTestRunner::class)
class WorkDatabaseSetupRobolectricTest {
    private val db = SQLiteDatabase.create(null)

    // The framework database as the app's connection and support database would give it.
    private val support = object : SupportSQLiteDatabase {
        override fun beginTransaction() = db.beginTransaction()
        override fun execSQL(sql: String) = db.execSQL(sql)
        override fun setTransactionSuccessful() = db.setTransactionSuccessful()
        override fun endTransaction() = db.endTransaction()
    }
    private val connection = object : SQLiteConnection {
        override fun prepare(sql: String): SQLiteStatement = FrameworkStatement(db.compileStatement(sql))
        override fun close() = db.close()
    }

    private class FrameworkStatement(val st: android.database.sqlite.SQLiteStatement) : SQLiteStatement {
        override fun bindText(index: Int, value: String) = st.bindString(index, value)
        override fun step(): Boolean = false.also { st.execute() }
        override fun close() = st.close()
        override fun bindBlob(index: Int, value: ByteArray) = st.bindBlob(index, value)
        override fun bindDouble(index: Int, value: Double) = st.bindDouble(index, value)
        override fun bindLong(index: Int, value: Long) = st.bindLong(index, value)
        override fun bindNull(index: Int) = st.bindNull(index)
        override fun reset() = Unit
        override fun clearBindings() = st.clearBindings()
        override fun getBlob(index: Int) = throw UnsupportedOperationException()
        override fun getDouble(index: Int) = throw UnsupportedOperationException()
        override fun getLong(index: Int) = throw UnsupportedOperationException()
        override fun getText(index: Int) = throw UnsupportedOperationException()
        override fun isNull(index: Int) = throw UnsupportedOperationException()
        override fun getColumnCount() = 0
        override fun getColumnName(index: Int) = throw UnsupportedOperationException()
        override fun getColumnType(index: Int) = throw UnsupportedOperationException()
    }

    private fun ids(sql: String) = db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun pruneDeletesOldFinishedWorkOnlyWhenNothingUnfinishedDependsOnIt() {
        val day = 24L * 60 * 60 * 1000
        val now = 30 * day
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER, last_enqueue_time INTEGER, minimum_retention_duration INTEGER)")
        db.execSQL("CREATE TABLE dependency (work_spec_id TEXT, prerequisite_id TEXT)")
        for ((id, state, enqueued) in listOf(Triple("old", 2, 0L), Triple("new", 3, now), Triple("needed", 5, 0L), Triple("waiting", 0, 0L))) {
            db.execSQL("INSERT INTO workspec VALUES (?, ?, ?, ?)", arrayOf<Any>(id, state, enqueued, day))
        }
        db.execSQL("INSERT INTO dependency VALUES ('waiting', 'needed')")

        WorkDatabaseSetup { now }.onDatabase(support)

        assertEquals(listOf("needed", "new", "waiting"), ids("SELECT id FROM workspec ORDER BY id"))
    }

    @Test
    fun directoryPropertiesAreWrittenWithLocalOverrides() {
        WorkDatabaseSetup(0, null).migrate(connection)

        assertEquals(listOf("school=http://127.0.0.1/school"), ids("SELECT name || '=' || value FROM directory"))
    }

    @Test
    fun modeTwoRunsTheGivenCallback() {
        var seen: SupportSQLiteDatabase? = null
        WorkDatabaseSetup(2, { it: SupportSQLiteDatabase -> seen = it }).onDatabase(support)
        assertSame(support, seen)
    }
}
