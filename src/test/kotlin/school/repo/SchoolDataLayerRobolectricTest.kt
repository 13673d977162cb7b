/*
 * Runs Robolectric tests against a local SchoolServer, a ktor OkHttp client and a Room database,
 * all created fresh for each test instance and closed in close. ClassRepo, EnrollmentRepo and
 * PersonRepo store rows and queue sync_item entries for sending. Lookups pull a server copy only
 * when its modified time is newer than the local one. Paging sources fill from remote pages and
 * invalidate once those pages are stored. The RespectApp-configured tests reach the same
 * repositories through the active account's Koin scope, where a SyncWorker sends the queued items
 * and retries them after the server comes back.
 */
package school.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import app.account.Account
import app.account.SourceConfig
import app.accounts.AccountListViewModel
import app.accounts.AccountManager
import app.account.notFound
import app.classes.ClassRepository
import app.classes.EnrollmentDataSourceDb
import app.classes.PersonDataSourceDb
import app.classes.syncClasses
import app.classes.syncEnrollments
import app.datasource.ClassFilter
import app.datasource.CommonFilter
import app.datasource.EnrollmentFilter
import app.datasource.PersonFilter
import app.http.ClassHttpDataSource
import app.http.EnrollmentHttpDataSource
import app.model.ClassModel
import app.model.Enrollment
import app.model.Person
import app.model.PersonRole
import app.school.repository.SyncRepository
import app.shared.IdResolver
import batch.BatchWriter
import dataload.Failure
import dataload.HttpError
import dataload.HttpStatus
import dataload.NoDataLoadedState
import dataload.SchoolRef
import dataload.Success
import dataloadext.mergeFlows
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.SchoolServer
import sync.SyncWorker
import syncpolicy.SyncPolicy
import world.respect.RespectApp
import world.respect.datalayer.db.RespectSchoolDatabase

@RunWith(RobolectricTestRunner::class)
class SchoolDataLayerRobolectricTest {
    private val server = SchoolServer()
    private val http = HttpClient(OkHttp) { install(ContentNegotiation) { json() } }
    private val db = RespectSchoolDatabase(ApplicationProvider.getApplicationContext(), null)
    private val ids = IdResolver()
    private val classes = ClassRepository(db, ids, SourceConfig())
    private val remoteClasses = ClassHttpDataSource(Url(server.url), http)
    /**
     * Connects the local class store, the remote HTTP source, a sync policy and a BatchWriter on
     * the same database.
     */
    private val repo = ClassRepo(classes, remoteClasses, SyncPolicy(), BatchWriter(db))

    @After
    fun close() {
        server.close()
        http.close()
        db.close()
        stopKoin()
    }

    /**
     * modified is the lastModified time the syncs compare. The second time starts at zero and, for
     * c1 below, is set by syncClasses.
     */
    private fun clazz(guid: String, title: String, modified: Long) =
        ClassModel(guid, title, "ACTIVE", "", Instant.fromEpochMilliseconds(modified), Instant.fromEpochMilliseconds(0))

    /**
     * Reads every sync_item row as a pair of its kind and its queued time.
     */
    private fun queue() = db.query("SELECT kind, queued FROM sync_item", emptyList()) { it.getString(0) to it.getLong(1) }

    /**
     * The cast fails the test if the source answers with an Error or Invalid result instead of a
     * Page.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.refresh(size: Int = 20) =
        load(PagingSource.LoadParams.Refresh(null, size, false)) as PagingSource.LoadResult.Page<Int, T>

    @Test
    fun storeFindPageAndQueueClasses() = runBlocking {
        // Storing two classes queues one CLASS item for each.
        repo.store(listOf(clazz("c1", "Art", 1000), clazz("c2", "Biology", 1000)))
        val found = repo.findByGuid(SchoolRef(), "c2") as Success
        assertEquals("Biology", found.data.title)
        // listAsPagingSource returns a factory, and each invoke creates a new source.
        val page = repo.listAsPagingSource(SchoolRef(), ClassFilter()).invoke().refresh()
        assertEquals(listOf("Art", "Biology"), page.data.map { it.title })
        assertEquals(listOf("CLASS", "CLASS"), queue().map { it.first })
        // Both items share one queued time because they were stored in one call.
        assertEquals(1, queue().map { it.second }.distinct().size)
        // Storing an empty list queues nothing, so the count stays at 2.
        repo.store(emptyList())
        assertEquals(2, queue().size)
    }

    @Test
    fun findByGuidSyncsTheRemoteClassOnlyWhenNewerAndReturnsTheLocalCopy() = runBlocking {
        // The local c8 is at 5000 and the server copy is at 4000, so the lookup keeps the local
        // row.
        classes.updateClasses(listOf(clazz("c8", "Local", 5000)))
        server.classes += clazz("c8", "Older", 4000)
        assertEquals("Local", (repo.findByGuid(SchoolRef(), "c8") as Success).data.title)
        server.classes.clear()
        // A server copy at 6000 is newer, so the lookup stores it and returns it.
        server.classes += clazz("c8", "Newer", 6000)
        assertEquals("Newer", (repo.findByGuid(SchoolRef(), "c8") as Success).data.title)
        server.classes += clazz("c9", "Chemistry", 5000)
        // c9 exists only on the server, so it is pulled and stored locally, as the next line
        // shows.
        assertEquals("Chemistry", (repo.findByGuid(SchoolRef(), "c9") as Success).data.title)
        assertEquals("Chemistry", classes.getClassesByGuids(listOf("c9", "none")).single().title)
        // A guid missing on both sides gives NoDataLoadedState rather than an error.
        assertTrue(repo.findByGuid(SchoolRef(), "none") is NoDataLoadedState)
        // Rows pulled from the server are not queued to be sent back.
        assertTrue(queue().isEmpty())
    }

    @Test
    fun findByGuidAsFlowMergesLocalAndRemote() = runBlocking {
        server.classes += clazz("c3", "Drama", 5000)
        // Takes the first two states the merged flow emits. One of them must be the pulled class
        // reported with a null source.
        val states = repo.findByGuidAsFlow("c3").take(2).toList()
        assertTrue(states.any { it is Success && it.source == null && it.data.title == "Drama" })
        assertEquals("Drama", (classes.findByGuidAsFlow("c3").first() as Success).data.title)
        val held = Success(clazz("c8", "Local", 5000))
        val remoteStates = listOf(NoDataLoadedState.notFound(), HttpError(HttpStatus.NOT_FOUND), Failure(IOException()), Success(clazz("c8", "Older", 4000)))
        // None of the remote states replaces the held local Success: not found, HTTP 404, an
        // IOException failure, or an older copy. Only the held value is emitted.
        assertEquals(listOf(held), mergeFlows(flowOf(held), remoteStates.asFlow()).toList())
    }

    @Test
    fun syncClassesWritesOnlyNewerRows() = runBlocking {
        classes.updateClasses(listOf(clazz("c1", "Art", 2000), clazz("c2", "Biology", 2000)))
        val written = Ref.IntRef()
        val storedAt = Instant.fromEpochMilliseconds(9000)
        db.withTransaction {
            // c1 is newer (3000 > 2000) and is written. c2 is older (1000 < 2000) and is skipped.
            // c3 is new and is written. That makes written 2, and stored is set to storedAt on the
            // rows written.
            classes.syncClasses(listOf(clazz("c1", "Art II", 3000), clazz("c2", "Old", 1000), clazz("c3", "New", 0)), storedAt, written)
        }
        assertEquals(2, written.element)
        val rows = classes.getClassesByGuids(listOf("c1", "c2", "c3")).associateBy { it.guid }
        assertEquals("Art II", rows.getValue("c1").title)
        assertEquals(storedAt, rows.getValue("c1").stored)
        assertEquals("Biology", rows.getValue("c2").title)
        assertEquals("New", rows.getValue("c3").title)
    }

    @Test
    fun replaceClassesUpsertsAndKeepsOtherRows() = runBlocking {
        classes.updateClasses(listOf(clazz("c1", "Art", 1), clazz("c2", "Biology", 1)))
        // Replaces c2 and leaves c1 in place.
        classes.replaceClasses(listOf(clazz("c2", "Botany", 2)))
        // An empty list deletes nothing.
        classes.replaceClasses(emptyList())
        assertEquals(listOf("Art", "Botany"), classes.getClassesByGuids(listOf("c1", "c2")).map { it.title }.sorted())
    }

    private fun enrollment(uid: String, classUid: String, personUid: String, role: Int, modified: Long, end: LocalDate? = null) =
        Enrollment(uid, "ACTIVE", Instant.fromEpochMilliseconds(modified), Instant.fromEpochMilliseconds(0),
            classUid = classUid, personUid = personUid, role = role, endDate = end)

    @Test
    fun syncEnrollmentsKeepsNewerRowsAndPagesByFilter() = runBlocking {
        val local = EnrollmentDataSourceDb(db, ids)
        classes.updateClasses(listOf(clazz("c1", "Art", 1)))
        // e3 belongs to c2, so the c1 filter below excludes it.
        local.syncEnrollments(listOf(enrollment("e1", "c1", "p1", 1, 2000), enrollment("e2", "c1", "p2", 2, 2000), enrollment("e3", "c2", "p1", 1, 2000)))
        // e1 at 1000 is older than the stored 2000 and is ignored, so its role stays 1. e2 at 3000
        // is newer, so its person becomes p3.
        local.syncEnrollments(listOf(enrollment("e1", "c1", "p1", 2, 1000), enrollment("e2", "c1", "p3", 2, 3000)))
        val page = local.listAsPagingSource(SchoolRef(), EnrollmentFilter(classGuid = "c1")).invoke().refresh()
        assertEquals(listOf("e1" to 1, "e2" to 2), page.data.map { it.uid to it.role })
        assertEquals(listOf("c1" to "p1", "c1" to "p3"), page.data.map { it.classUid to it.personUid })
    }

    @Test
    fun personsPageByClassAndRoleOnTheirEnrollmentDates() = runBlocking {
        val persons = PersonDataSourceDb(db, ids)
        val t = Instant.fromEpochMilliseconds(1)
        persons.store(listOf(Person("p1", "Ann", "A", null, t, t), Person("p2", "Bob", "B", null, t, t), Person("p3", "Cy", "C", null, t, t)))
        // p3's enrollment ended on 2000-01-01, so it no longer counts as a current student of c1.
        EnrollmentDataSourceDb(db, ids).store(listOf(
            enrollment("e1", "c1", "p1", PersonRole.STUDENT.flag, 10),
            enrollment("e2", "c1", "p2", PersonRole.TEACHER.flag, 10),
            enrollment("e3", "c1", "p3", PersonRole.STUDENT.flag, 10, end = LocalDate(2000, 1, 1)),
        ))
        val all = persons.listAsPagingSource(SchoolRef(), PersonFilter()).invoke().refresh()
        assertEquals(listOf("Ann", "Bob", "Cy"), all.data.map { it.firstName })
        // Of c1's students, only Ann still has an enrollment without an end date, and Bob is a
        // teacher.
        val students = persons.listAsPagingSource(SchoolRef(), PersonFilter(classGuid = "c1", role = PersonRole.STUDENT)).invoke().refresh()
        assertEquals(listOf("Ann"), students.data.map { it.firstName })
        // The CommonFilter with "p2" narrows the person details to Bob.
        val details = persons.listDetailsAsPagingSource(SchoolRef(), PersonFilter(common = CommonFilter("p2"))).invoke().refresh()
        assertEquals(listOf("Bob"), details.data.map { it.person.firstName })
    }

    @Test
    fun pagedListShowsRemoteClassesOnceTheirPagesAreStored() = runBlocking {
        // 45 server classes, with zero-padded titles so that text order matches number order.
        repeat(45) { server.classes += clazz("r$it", "Class %02d".format(it), 100) }
        val factory = repo.listAsPagingSource(SchoolRef(), ClassFilter())
        val first = factory.invoke()
        // Nothing is stored locally yet, so the first page is empty while the remote page is
        // fetched.
        assertEquals(0, first.refresh().data.size)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds until the stored remote page invalidates the first source.
        while (!first.invalid && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("the list is invalidated when the remote page is stored", first.invalid)
        // A new source reads the stored rows, and the refresh helper's size of 20 gives the first
        // 20 titles.
        val page = factory.invoke().refresh()
        assertEquals((0 until 20).map { "Class %02d".format(it) }, page.data.map { it.title })
        // Pulled classes are not queued for sending.
        assertTrue(queue().isEmpty())
    }

    @Test
    fun pagerScrollsPastTheStoredRowsToEveryRemoteClass() = runBlocking {
        repeat(45) { server.classes += clazz("s$it", "Class %02d".format(it), 100) }
        val factory = repo.listAsPagingSource(SchoolRef(), ClassFilter())
        val shown = object : PagingDataPresenter<ClassModel>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ClassModel>) = Unit
        }
        // Pages of 10 are fed into the presenter. collectLatest drops the old PagingData when a
        // new one arrives after an invalidation.
        val job = launch { Pager(PagingConfig(10)) { factory() }.flow.collectLatest(shown::collectFrom) }
        val deadline = System.currentTimeMillis() + 10_000
        while (shown.snapshot().lastOrNull()?.title != "Class 44" && System.currentTimeMillis() < deadline) {
            // Reading the last loaded item through get tells the presenter that the end was
            // reached, so it asks for the next page. snapshot alone does not.
            if (shown.size > 0) shown[shown.size - 1]
            delay(20)
        }
        job.cancel()
        // All 45 classes were loaded, so the pager reached past the stored rows to the end of the
        // server's list.
        assertEquals(listOf(45, "Class 44"), listOf(shown.size, shown.snapshot().last()?.title))
    }

    @Test
    fun personRepoStoresQueuesAndPullsTheClassEnrollments() = runBlocking {
        val enrollments = EnrollmentRepo(EnrollmentDataSourceDb(db, ids), EnrollmentHttpDataSource(Url(server.url), http), SyncPolicy(), BatchWriter(db))
        server.enrollments += enrollment("e1", "c1", "p1", 1, 10)
        val localPersons = PersonDataSourceDb(db, ids)
        // The same local person source is passed twice, and the enrollment repo is passed so that
        // person listings can pull enrollments.
        val persons = PersonRepo(localPersons, localPersons, SyncPolicy(), BatchWriter(db), enrollments)
        val now = Clock.System.now()
        persons.store(listOf(Person("p1", "Ann", "A", null, now, now)))
        enrollments.store(listOf(enrollment("e2", "c1", "p1", 2, 10)))
        // Each store call queues one item of its kind, in the order the calls were made.
        assertEquals(listOf("PERSON", "ENROLLMENT"), queue().map { it.first })
        assertEquals("Ann", (persons.findByGuid(SchoolRef(), "p1") as Success).data.firstName)
        // Listing the persons of c1 is what starts pulling c1's enrollments from the server.
        persons.listAsPagingSource(SchoolRef(), PersonFilter(classGuid = "c1")).invoke().refresh()
        val deadline = System.currentTimeMillis() + 10_000
        fun pulled() = db.query("SELECT uid FROM enrollment ORDER BY uid", emptyList()) { it.getString(0) }
        // Polls until the server's e1 has joined the locally stored e2.
        while (pulled().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("e1", "e2"), pulled())
        // The pulled e1 is not queued, so only the two stored items remain.
        assertEquals(2, queue().size)
    }

    @Test
    @Config(application = RespectApp::class)
    fun theChosenAccountsScopeFindsTheServersClassAndStoresIt() = runBlocking {
        // The class exists only on the server, so the account scope's ClassRepo must pull it and
        // store it locally.
        server.classes += clazz("c7", "Geography", 100)
        val school = activeScope().get<SyncRepository>()
        val classes = school.classRepo
        assertEquals("Geography", (classes.findByGuid(SchoolRef(), "c7") as Success).data.title)
        assertEquals("Geography", classes.local.getClassesByGuids(listOf("c7")).single().title)
        // Older server copies leave newer local rows as they are, for a person found and a class list pulled.
        val persons = school.personRepo
        // Local y1 is at 5000 and the server copy is at 3000, so the lookup returns the local
        // "Yara".
        persons.local.store(listOf(Person("y1", "Yara", "", null, Instant.fromEpochMilliseconds(5000), Instant.DISTANT_PAST)))
        server.persons += Person("y1", "Old", "", null, Instant.fromEpochMilliseconds(3000), Instant.DISTANT_PAST)
        assertEquals("Yara", (persons.findByGuid(SchoolRef(), "y1") as Success).data.firstName)
        // c7 now holds a local row at 5000, while the server's c7 is only at 100.
        classes.local.store(listOf(clazz("c7", "Local", 5000)))
        server.classes += clazz("c6", "Art", 100)
        classes.listAsPagingSource(SchoolRef(), ClassFilter()).invoke().refresh()
        // Waits until the list pull has stored c6, which shows the remote page was written.
        withTimeout(5000) { while (classes.local.getClassesByGuids(listOf("c6")).isEmpty()) delay(20) }
        assertEquals("Local", classes.local.getClassesByGuids(listOf("c7")).single().title)
    }

    private suspend fun activeScope(): Scope {
        // The test depends on creating the view model with a one-account flow to make
        // AccountManager open that account's scope. The loop waits up to 5 seconds for it.
        AccountListViewModel(flowOf(Account("ann", Account.AppInfo(server.url))))
        val accounts = GlobalContext.get().get<AccountManager>()
        withTimeout(5000) { while (accounts.activeScope == null) delay(20) }
        return accounts.activeScope!!
    }

    /**
     * Polls the attempts column of every sync_item row until done accepts the list. An empty list
     * means the queue has drained. withTimeout fails the test after 5 seconds.
     */
    private suspend fun attemptsUntil(school: SyncRepository, done: (List<Int>) -> Boolean) = withTimeout(5000) {
        while (!done(school.local.db.query("SELECT attempts FROM sync_item", emptyList()) { it.getInt(0) })) delay(20)
    }

    @Test
    @Config(application = RespectApp::class)
    fun theActiveScopesSyncSendsWhatItsRepositoriesStoreAndEmptiesTheQueue() = runBlocking {
        val school = activeScope().get<SyncRepository>()
        val now = Clock.System.now()
        // Stores one item of each kind so that each repository queues something.
        school.classRepo.store(listOf(clazz("c5", "Music", 100)))
        school.enrollmentRepo.store(listOf(enrollment("e5", "c5", "p5", 1, 100)))
        school.personRepo.store(listOf(Person("p5", "Lina", "L", null, now, now)))
        // Waits until the queue is empty and the server has the person, the last item stored.
        attemptsUntil(school) { it.isEmpty() && server.persons.isNotEmpty() }
        assertEquals(listOf("Music", "e5", "Lina"), listOf(server.classes.single().title, server.enrollments.single().uid, server.persons.single().firstName))
    }

    @Test
    @Config(application = RespectApp::class)
    fun anItemTheStoppedServerMissedStaysQueuedUntilTheSyncRunsAgain() = runBlocking {
        val scope = activeScope()
        val school = scope.get<SyncRepository>()
        // The test runs each sync itself: the worker's own run at start could see the item too and count a second attempt.
        val worker = scope.get<SyncWorker>().apply { job!!.cancelAndJoin() }
        // The port is kept so the restarted server listens at the same URL the scope uses.
        val port = Url(server.url).port
        server.close()
        school.classRepo.store(listOf(clazz("c6", "Latin", 100)))
        // The server is down, so this sync cannot deliver the item. It stays queued with attempts
        // at 1.
        worker.sync()
        attemptsUntil(school) { it == listOf(1) }
        // use closes the restarted server when the block ends.
        SchoolServer(port).use { back ->
            worker.sync()
            // The second sync delivers the item that stayed queued, and the queue then empties.
            assertEquals(listOf("Latin"), back.classes.map { it.title })
            attemptsUntil(school) { it.isEmpty() }
        }
    }
}
