/*
 * Opens a SQLite file at version 1 with four tables, and runs parameterized reads and writes whose
 * values are bound by their Kotlin type. The DAOs are built once here and share this helper: each
 * DAO writes through execute and then calls changed for the table it touched. Outside a
 * transaction, changed notifies observers at once. When this object is the transaction's listener,
 * table names are gathered per thread, then delivered on commit or dropped on rollback. tableFlow
 * and QueryPagingSource turn these notifications into re-reads.
 */
package world.respect.datalayer.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteTransactionListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import world.respect.datalayer.db.school.ClassEntityDao
import world.respect.datalayer.db.school.EnrollmentEntityDao
import world.respect.datalayer.db.school.PersonEntityDao

/**
 * The school's local database: classes, enrollments, persons and the sync queue. A null name
 * keeps it in memory. Writers call changed(table); observers (flows, paging sources) hear of it.
 */
class RespectSchoolDatabase(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1), SQLiteTransactionListener {

    /**
     * A copy-on-write list lets an observer remove itself while forEach is notifying. A paging
     * source does this: it invalidates and then unregisters in its own callback.
     */
    private val observers = CopyOnWriteArrayList<(String) -> Unit>()
    /**
     * Each thread has its own insertion-ordered set. A table written several times in one
     * transaction is reported once, in the order of its first write.
     */
    private val pending = ThreadLocal.withInitial { LinkedHashSet<String>() }
    /**
     * One DAO of each kind is made per database, and the getters below always return these same
     * instances.
     */
    private val classDao = ClassEntityDao(this)
    private val enrollmentDao = EnrollmentEntityDao(this)
    private val personDao = PersonEntityDao(this)

    fun classDao(): ClassEntityDao = classDao
    fun enrollmentDao(): EnrollmentEntityDao = enrollmentDao
    fun personDao(): PersonEntityDao = personDao

    /**
     * Runs only when the file has no schema yet. The column order here is the order that the DAOs'
     * positional INSERT VALUES lists and cursor indexes rely on, so adding or moving a column
     * means changing both.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE class (guidHash INTEGER PRIMARY KEY NOT NULL, guid TEXT NOT NULL, title TEXT NOT NULL, status TEXT NOT NULL, description TEXT NOT NULL, lastModified INTEGER NOT NULL, stored INTEGER NOT NULL, studentInviteCode TEXT, teacherInviteCode TEXT)")
        db.execSQL("CREATE TABLE enrollment (uidNum INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, status TEXT NOT NULL, lastModified INTEGER NOT NULL, stored INTEGER NOT NULL, metadata TEXT, classUidNum INTEGER NOT NULL, personUidNum INTEGER NOT NULL, role INTEGER NOT NULL, beginDate INTEGER, endDate INTEGER, label TEXT, linkedUidNum INTEGER NOT NULL, linkedUid TEXT, classUid TEXT NOT NULL, personUid TEXT NOT NULL)")
        db.execSQL("CREATE TABLE person (guidHash INTEGER PRIMARY KEY NOT NULL, guid TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, username TEXT, lastModified INTEGER NOT NULL, stored INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE sync_item (uid INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL, guid TEXT NOT NULL, queued INTEGER NOT NULL, attempts INTEGER NOT NULL, lastAttempt INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Runs a query with its values bound by type, reading each row with read. */
    fun <T> query(sql: String, args: List<Any?>, read: (Cursor) -> T): List<T> {
        // The factory binds args onto the compiled query before the cursor exists. This is why
        // selectionArgs is null, and why longs and doubles keep their types instead of being
        // passed as strings. Placeholder numbers start at 1, so args[0] fills the first ?.
        val cursor = readableDatabase.rawQueryWithFactory({ _, driver, table, query ->
            args.forEachIndexed { i, arg -> bind(i + 1, arg, query::bindNull, query::bindLong, query::bindDouble, query::bindString) }
            SQLiteCursor(driver, table, query)
        }, sql, null, "")
        // Every row is read into a list while the cursor is open. use then closes the cursor, even
        // if read throws.
        return cursor.use { c -> buildList { while (c.moveToNext()) add(read(c)) } }
    }

    /** Runs one write with its values bound by type. */
    fun execute(sql: String, args: List<Any?>) {
        // The statement is compiled on each call and closed by use once it has run.
        writableDatabase.compileStatement(sql).use { st ->
            args.forEachIndexed { i, arg -> bind(i + 1, arg, st::bindNull, st::bindLong, st::bindDouble, st::bindString) }
            st.execute()
        }
    }

    /**
     * Int and Boolean are widened to long, with true as 1 and false as 0. Any other type, such as
     * a String or a Float, is bound as its toString text. For example, listOf(5, true, null, "x")
     * binds 5L, 1L, NULL and "x".
     */
    private fun bind(
        index: Int, arg: Any?, bindNull: (Int) -> Unit, bindLong: (Int, Long) -> Unit,
        bindDouble: (Int, Double) -> Unit, bindString: (Int, String) -> Unit,
    ) = when (arg) {
        null -> bindNull(index)
        is Long -> bindLong(index, arg)
        is Int -> bindLong(index, arg.toLong())
        is Boolean -> bindLong(index, if (arg) 1 else 0)
        is Double -> bindDouble(index, arg)
        else -> bindString(index, arg.toString())
    }

    /**
     * Observers are plain lambdas. To remove one later, the caller must keep the same instance.
     */
    fun addObserver(observer: (String) -> Unit) = observers.add(observer)

    fun removeObserver(observer: (String) -> Unit) = observers.remove(observer)

    /** Tells every observer that table was written; within a transaction, once it commits (as Room's invalidation tracker does). */
    fun changed(table: String) { if (writableDatabase.inTransaction()) pending.get() += table else observers.forEach { it(table) } }

    override fun onBegin() = Unit

    /**
     * The set is copied and cleared before anyone is notified. This way the next transaction on
     * this thread starts empty, even if an observer writes again. Each table in the set is sent to
     * every observer once.
     */
    override fun onCommit() = pending.get().toList().also { pending.get().clear() }.forEach { t -> observers.forEach { it(t) } }

    /**
     * Names from a rolled-back transaction are dropped, so undone writes are never reported.
     */
    override fun onRollback() = pending.get().clear()

    /** Emits once now and again after every write to table. */
    fun tableFlow(table: String): Flow<Unit> = callbackFlow {
        // trySend does not suspend, so the thread calling changed is never blocked. Because of
        // conflate, several writes that arrive before the collector resumes become one emission.
        val observer: (String) -> Unit = { if (it == table) trySend(Unit) }
        addObserver(observer)
        // The observer is added before this first send, so a write that lands in between is not
        // lost. It merges with this emission.
        send(Unit)
        // The flow stays open until the collector cancels, and then the observer is removed.
        awaitClose { removeObserver(observer) }
    }.conflate()
}
