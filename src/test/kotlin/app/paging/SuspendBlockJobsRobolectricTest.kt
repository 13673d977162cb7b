/*
 * Runs database and flow blocks through SuspendBlock against a real school database under
 * Robolectric. The local Transactor wraps each call in one SQLite transaction on the writable
 * database and records the requested transaction type. This lets the tests check both which type
 * was asked for and whether the work ran inside a transaction. The remaining tests cover offline
 * paging writes to local and cache stores, sharing commands on shared and state flows, and a
 * running scan.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.sqlite.SQLiteStatement
import androidx.test.core.app.ApplicationProvider
import app.classes.ClassRepository
import app.model.ClassModel
import app.offline.CacheSource
import app.offline.LocalStore
import app.offline.OfflineRepository
import app.offline.RemoteSource
import app.shared.IdResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.respect.datalayer.db.RespectSchoolDatabase

@RunWith(RobolectricTestRunner::class)
class SuspendBlockJobsRobolectricTest {
    private val db = RespectSchoolDatabase(ApplicationProvider.getApplicationContext(), null)
    /**
     * Holds the requested transaction types in call order, one entry per withTransaction call.
     */
    private val types = ArrayList<Transactor.SQLiteTransactionType>()

    /** Runs each transaction in one SQLite transaction of the school database. */
    private val transactor = object : Transactor {
        // Begins a transaction, runs the block, marks it successful only if the block returns, and
        // ends it in every case. An exception skips setTransactionSuccessful, so endTransaction
        // does not commit.
        override suspend fun <R> withTransaction(type: Transactor.SQLiteTransactionType, block: suspend TransactionScope<R>.() -> R): R {
            types += type
            val sql = db.writableDatabase
            sql.beginTransaction()
            try {
                return block(object : TransactionScope<R> {
                    // Nested transactions, rollback and prepared statements throw in this
                    // transactor.
                    override suspend fun <R2> withNestedTransaction(block: suspend TransactionScope<R2>.() -> R2): R2 = throw UnsupportedOperationException()
                    override suspend fun rollback(result: R): Nothing = throw UnsupportedOperationException()
                    override suspend fun <R2> usePrepared(sql: String, block: (SQLiteStatement) -> R2): R2 = throw UnsupportedOperationException()
                }).also { sql.setTransactionSuccessful() }
            } finally {
                sql.endTransaction()
            }
        }
        override suspend fun inTransaction() = db.writableDatabase.inTransaction()
        override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R = throw UnsupportedOperationException()
    }

    /**
     * Builds a class whose last-modified time is the given millis and whose created time is zero.
     */
    private fun classOf(guid: String, modified: Long) =
        ClassModel(guid, "Class $guid", "ACTIVE", "", Instant.fromEpochMilliseconds(modified), Instant.fromEpochMilliseconds(0))

    @Test
    fun classSyncWritesOnlyNewerClassesInOneImmediateTransaction() = runBlocking {
        val repository = ClassRepository(db, IdResolver(), app.account.SourceConfig())
        // The second sync repeats a at 5 and raises b to 9, so only b is newer than what is
        // stored.
        SuspendBlock(7, null, null, listOf(classOf("a", 5), classOf("b", 5)), repository)(transactor)
        SuspendBlock(7, null, null, listOf(classOf("a", 5), classOf("b", 9)), repository)(transactor)
        assertEquals(listOf(Transactor.SQLiteTransactionType.IMMEDIATE, Transactor.SQLiteTransactionType.IMMEDIATE), types)
        // The stored row is looked up by the hashed uid of "b", and its last-modified value must
        // be 9.
        assertEquals(9L, db.classDao().getLastModifiedByUidNum(IdResolver().hash("b")))
    }

    @Test
    fun listsAndStepsAreSavedInsideTheTransaction() = runBlocking {
        val seen = ArrayList<Any?>()
        // Records whether the call runs inside a transaction, then the joined lists, so [1] and
        // [2] give [1, 2].
        val saveLists: suspend (List<*>, List<*>) -> Any? = { a, b -> seen += db.writableDatabase.inTransaction(); seen.add(a + b) }
        SuspendBlock(3, null, saveLists, listOf(1), listOf(2))(transactor)
        val step: suspend (Any?, Any?) -> Any? = { a, b -> seen += "$a$b" }
        // The step receives "x" and "y" and records "xy".
        SuspendBlock(5, null, step, "x", "y")(transactor)
        assertEquals(listOf(true, listOf(1, 2), "xy"), seen)
    }

    private class ListSource(private val items: List<Any>) : PagingSource<Any, Any>() {
        override fun getRefreshKey(state: PagingState<Any, Any>): Any? = null
        override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> = LoadResult.Page(items, null, null)
    }

    @Test
    fun offlinePagesGoToLocalDbAndCache() = runBlocking {
        val local = ArrayList<Any>()
        val cache = ArrayList<Any>()
        val repository = OfflineRepository(
            RemoteSource { query, _ -> { ListSource(listOf("$query-1", "$query-2")) } },
            LocalStore { local.addAll(it) },
            CacheSource(LocalStore { cache.addAll(it) }),
        )
        val params = PagingSource.LoadParams.Refresh<Any>(null, 20, false)
        // The same refresh params, with a load size of 20, are passed to both blocks.
        SuspendBlock(27, null, ListSource(listOf("r")), repository, ListSource(listOf("c")))(params)
        SuspendBlock(99, null, repository, "classes", null)(params)
        // The local store gets the remote page "r" first, then the two items built from the query
        // "classes". The cache gets only "c".
        assertEquals(listOf("r", "classes-1", "classes-2"), local)
        assertEquals(listOf("c"), cache)
    }

    @Test
    fun sharingStopAndResetClearsReplayOrRestoresInitialValue() = runBlocking {
        val shared = MutableSharedFlow<Any?>(replay = 1)
        shared.tryEmit("old")
        // With NO_VALUE as the initial value, STOP_AND_RESET_REPLAY_CACHE empties the replay cache
        // of a plain shared flow.
        SuspendBlock(24, null, flowOf("new"), shared, kotlinx.coroutines.flow.NO_VALUE)(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertTrue(shared.replayCache.isEmpty())
        val state = MutableStateFlow<Any?>("initial")
        // For a state flow with "initial", START collects "new" into it, and a reset later puts
        // "initial" back.
        SuspendBlock(24, null, flowOf("new"), state, "initial")(SharingCommand.START)
        assertEquals("new", state.value)
        SuspendBlock(24, null, flowOf("new"), state, "initial")(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertEquals("initial", state.value)
    }

    @Test
    fun scanEmitsNullFirstThenRunningValues() = runBlocking {
        // A null accumulator counts as 0, so after the leading null the running sums are 1, 3 and
        // 6.
        val sum: suspend (Any?, Any?) -> Any? = { acc, v -> ((acc as Int?) ?: 0) + (v as Int) }
        val out = flow<Any?> { SuspendBlock(19, null, null, flowOf(1, 2, 3), sum)(this) }.toList()
        assertEquals(listOf(null, 1, 3, 6), out)
    }
}
