/*
 * Runs the account query lambda against a real in-memory SQLite database reached through a
 * hand-written androidx.sqlite statement. The database holds three account rows; the query selects
 * two by pGuidHash, and a fake DAO fills each account's roles and permissions from its key. The
 * test checks column mapping, boolean and date conversion, JSON metadata parsing, null columns and
 * the attached lists.
 */
package app.ui

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dao.AccountDao
import entity.AccountWithLinks
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet

class AccountQueryTest {
    /** androidx.sqlite's statement over sqlite-jdbc: the query runs at the first step and again after reset. */
    private class JdbcStatement(private val statement: PreparedStatement) : SQLiteStatement {
        private var rows: ResultSet? = null
        /**
         * The query runs on first access, so every bind must happen before the first step or
         * column read.
         */
        private val results get() = rows ?: statement.executeQuery().also { rows = it }
        override fun bindLong(index: Int, value: Long) = statement.setLong(index, value)
        override fun step() = results.next()
        /**
         * androidx.sqlite counts columns from 0, JDBC from 1, hence the +1 here and in the readers
         * below.
         */
        override fun getLong(index: Int) = results.getLong(index + 1)
        override fun getText(index: Int): String = results.getString(index + 1)
        override fun isNull(index: Int) = results.getObject(index + 1) == null
        override fun getColumnCount() = statement.metaData.columnCount
        /**
         * Column labels are returned, so an alias in the SELECT is what the reader sees.
         */
        override fun getColumnName(index: Int): String = statement.metaData.getColumnLabel(index + 1)
        /**
         * Dropping the result set makes the next step run the query again with the current
         * bindings.
         */
        override fun reset() { rows?.close(); rows = null }
        override fun close() = statement.close()
        /**
         * Any call to these fails the test; the query here binds only longs and reads only longs
         * and text.
         */
        override fun bindBlob(index: Int, value: ByteArray) = error("unused")
        override fun bindDouble(index: Int, value: Double) = error("unused")
        override fun bindText(index: Int, value: String) = error("unused")
        override fun bindNull(index: Int) = error("unused")
        override fun getBlob(index: Int) = error("unused")
        override fun getDouble(index: Int) = error("unused")
        override fun getColumnType(index: Int) = error("unused")
        override fun clearBindings() = error("unused")
    }

    /**
     * Each test instance gets its own in-memory database; closing the connection discards it.
     */
    private val jdbc = DriverManager.getConnection("jdbc:sqlite::memory:").apply {
        createStatement().executeUpdate(
            "CREATE TABLE account (pGuid TEXT, pGuidHash INTEGER, pActive INTEGER, pStatus INTEGER, pLastModified INTEGER, " +
                "pStored INTEGER, pMetadata TEXT, pUsername TEXT, pGivenName TEXT, pFamilyName TEXT, pMiddleName TEXT, " +
                "pGender INTEGER, pDateOfBirth INTEGER)",
        )
        // Row g3 has pGuidHash 3, outside the queried ids, so it must not come back.
        createStatement().executeUpdate(
            "INSERT INTO account VALUES ('g1', 1, 1, 2, 10, 11, '{\"k\":\"v\"}', 'ada', 'Ada', 'Lovelace', NULL, 2, 19000), " +
                "('g2', 2, 0, 1, 20, 21, NULL, NULL, 'Alan', 'Turing', 'M', 1, NULL), ('g3', 3, 1, 1, 0, 0, NULL, NULL, 'X', 'Y', NULL, 0, NULL)",
        )
    }
    private val connection = object : SQLiteConnection {
        override fun prepare(sql: String): SQLiteStatement = JdbcStatement(jdbc.prepareStatement(sql))
        override fun close() = jdbc.close()
    }
    private val dao = object : AccountDao {
        // Each list gets one label naming its map key, so the test can see which account it went
        // to.
        override fun loadRoles(db: E2.a_2, rolesByAccountId: p.q_2<ArrayList<Any?>>) =
            (0 until rolesByAccountId.size()).forEach { rolesByAccountId.valueAt(it).add("role ${rolesByAccountId.keyAt(it)}") }
        override fun loadPermissions(db: E2.a_2, permissionsByAccountId: p.q_2<ArrayList<Any?>>) =
            (0 until permissionsByAccountId.size()).forEach { permissionsByAccountId.valueAt(it).add("permission ${permissionsByAccountId.keyAt(it)}") }
    }

    @Test
    fun accountsOfTheGivenIdsComeWithTheirRolesAndPermissions() {
        // The two placeholders are bound to 1 and 2, selecting g1 and g2 in that order.
        val sql = "SELECT * FROM account WHERE pGuidHash IN (?, ?) ORDER BY pGuidHash"
        @Suppress("UNCHECKED_CAST")
        val accounts = SwitchLambda(sql, arrayListOf(1, 2), dao, 6)(E2.a_2(connection)) as List<AccountWithLinks>
        val (ada, alan) = accounts.map { it.account }
        // pActive 1 and 0 become true and false.
        assertEquals(listOf("g1" to true, "g2" to false), accounts.map { it.account.pGuid to it.account.pActive })
        // The metadata column's JSON text is parsed into an object.
        assertEquals(JsonPrimitive("v"), ada.pMetadata!!.jsonObject["k"])
        // The stored 19000 is read as a day count from the epoch.
        assertEquals(LocalDate.fromEpochDays(19000) to "ada", ada.pDateOfBirth to ada.pUsername)
        // SQL NULL columns come back as null fields.
        assertEquals(listOf(null, null, "M"), listOf(alan.pMetadata, alan.pUsername, alan.pMiddleName))
        // The keys are the pGuidHash values, 1 for the first account and 2 for the second.
        assertEquals(listOf(listOf("role 1"), listOf("permission 2")), listOf(accounts[0].roles, accounts[1].permissions))
    }
}
