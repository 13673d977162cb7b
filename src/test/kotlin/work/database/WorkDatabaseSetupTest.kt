/*
 * Runs WorkDatabaseSetup against an in-memory SQLite database reached over JDBC. The same JDBC
 * connection is offered twice: as a SupportSQLiteDatabase for onDatabase, and as an androidx
 * SQLiteConnection for migrate. Each test then reads the tables back with rows() on that
 * connection.
 */
package work.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import sqlsupport.SupportSQLiteDatabase
import java.sql.DriverManager
import java.sql.PreparedStatement

class WorkDatabaseSetupTest {
    /**
     * Every ":memory:" connection opens its own empty database, so all helpers must share this one
     * connection to see the same tables.
     */
    private val jdbc = DriverManager.getConnection("jdbc:sqlite::memory:")

    // The database as the app's support database and connection would give it.
    private val support = object : SupportSQLiteDatabase {
        // Set only by setTransactionSuccessful; endTransaction commits when it is set and rolls
        // back otherwise, and beginTransaction clears it.
        var successful = false
        override fun beginTransaction() {
            // Turning auto-commit off starts the JDBC transaction that endTransaction commits or
            // rolls back.
            jdbc.autoCommit = false
            successful = false
        }
        override fun execSQL(sql: String) = jdbc.createStatement().use { it.execute(sql); Unit }
        override fun setTransactionSuccessful() {
            successful = true
        }
        override fun endTransaction() {
            if (successful) jdbc.commit() else jdbc.rollback()
            jdbc.autoCommit = true
        }
    }
    private val connection = object : SQLiteConnection {
        override fun prepare(sql: String): SQLiteStatement = JdbcStatement(jdbc.prepareStatement(sql))
        override fun close() = jdbc.close()
    }

    /**
     * Forwards binding and step to a JDBC PreparedStatement; step runs it once with execute.
     * Reading a column throws UnsupportedOperationException and getColumnCount is 0, so only
     * statements whose results are never read work here.
     */
    private class JdbcStatement(val st: PreparedStatement) : SQLiteStatement {
        override fun bindText(index: Int, value: String) = st.setString(index, value)
        override fun step(): Boolean = st.execute()
        override fun close() = st.close()
        override fun bindBlob(index: Int, value: ByteArray) = st.setBytes(index, value)
        override fun bindDouble(index: Int, value: Double) = st.setDouble(index, value)
        override fun bindLong(index: Int, value: Long) = st.setLong(index, value)
        override fun bindNull(index: Int) = st.setNull(index, java.sql.Types.NULL)
        override fun reset() = Unit
        override fun clearBindings() = st.clearParameters()
        override fun getBlob(index: Int) = throw UnsupportedOperationException()
        override fun getDouble(index: Int) = throw UnsupportedOperationException()
        override fun getLong(index: Int) = throw UnsupportedOperationException()
        override fun getText(index: Int) = throw UnsupportedOperationException()
        override fun isNull(index: Int) = throw UnsupportedOperationException()
        override fun getColumnCount() = 0
        override fun getColumnName(index: Int) = throw UnsupportedOperationException()
        override fun getColumnType(index: Int) = throw UnsupportedOperationException()
    }

    @After
    fun close() = jdbc.close()

    /**
     * Returns the first column of every result row as a string, in result order; stops when next()
     * gives false.
     */
    private fun rows(sql: String) = jdbc.createStatement().use { s ->
        s.executeQuery(sql).let { r -> generateSequence { if (r.next()) r.getString(1) else null }.toList() }
    }

    @Test
    fun pruneDeletesOldFinishedWorkOnlyWhenNothingUnfinishedDependsOnIt() {
        // Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        val now = 30 * day
        support.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER, last_enqueue_time INTEGER, minimum_retention_duration INTEGER)")
        support.execSQL("CREATE TABLE dependency (work_spec_id TEXT, prerequisite_id TEXT)")
        jdbc.prepareStatement("INSERT INTO workspec VALUES (?, ?, ?, ?)").use { st ->
            for ((id, state, enqueued) in listOf(Triple("old", 2, 0L), Triple("new", 3, now), Triple("needed", 5, 0L), Triple("waiting", 0, 0L))) {
                st.setString(1, id); st.setInt(2, state); st.setLong(3, enqueued); st.setLong(4, day)
                st.executeUpdate()
            }
        }
        // "waiting" lists "needed" as a prerequisite, which is what keeps "needed" in the expected
        // result below.
        support.execSQL("INSERT INTO dependency VALUES ('waiting', 'needed')")

        // With the lambda returning now (30 days), only "old" is expected to go: "new" is inside
        // its day of retention and "needed" is a prerequisite of "waiting".
        WorkDatabaseSetup { now }.onDatabase(support)

        assertEquals(listOf("needed", "new", "waiting"), rows("SELECT id FROM workspec ORDER BY id"))
    }

    @Test
    fun defaultAndLocalDirectoryPropertiesAreWritten() {
        // Mode 0 with no callback; migrate writes through the JDBC-backed connection, so rows()
        // sees its tables.
        WorkDatabaseSetup(0, null).migrate(connection)

        // Each directory row comes back as name=value; exactly one row is expected.
        assertEquals(listOf("school=http://127.0.0.1/school"), rows("SELECT name || '=' || value FROM directory"))
    }

    @Test
    fun modeTwoRunsTheGivenCallback() {
        var seen: SupportSQLiteDatabase? = null
        // The callback only stores what it is given, so the assertion shows mode 2 hands it the
        // same database object that onDatabase got.
        WorkDatabaseSetup(2, { it: SupportSQLiteDatabase -> seen = it }).onDatabase(support)
        assertSame(support, seen)
    }
}
