/*
 * Exercises DispatchTask, whose integer first argument selects the operation that invoking it runs
 * on the second argument. Robolectric supplies real Android types such as Bundle, lifecycles and
 * activities. Each test builds the receiver one selector needs, invokes the task, and checks the
 * returned value or the receiver's state afterwards. The entry helper builds back-stack entries
 * whose added flag, lifecycle state and view-model store can be varied, so the saved-state-handle
 * rules can be checked case by case.
 */
package app.saveable

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import backstack.SavedStateModel
import navigation.BackStackEntry
import navigation.Destination
import navigation.EntryState
import okio.FileSystem
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.ClasspathFileSystem
import snapshots.ScopeMap
import snapshots.StateObserver
import world.respect.MainActivity
import world.respect.RespectApp
import org.robolectric.annotation.Config
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Files
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class DispatchTaskRobolectricTest {
    @Test
    fun savedStateBundleIsNullWhenNothingWritten() {
        // Selector 1 yields null when the provider writes nothing, and a Bundle holding the
        // written keys otherwise.
        assertNull(DispatchTask(1, BundleProvider {})())
        val bundle = DispatchTask(1, BundleProvider { it.putString("k", "v") })() as android.os.Bundle
        assertEquals("v", bundle.getString("k"))
    }

    @Test
    fun notificationsReachEveryInvalidatedScopeOnce() {
        val seen = ArrayList<Any?>()
        val observer = StateObserver()
        val a = ScopeMap { seen += it }
        val b = ScopeMap { seen += "b:$it" }
        observer.entries.add(a); observer.entries.add(b)
        a.invalidated.add("x"); a.invalidated.add("y"); b.invalidated.add("z")
        DispatchTask(2, observer)()
        // Scopes are visited in the order they were added, and each scope's invalidated values in
        // insertion order, so a's two values come before b's.
        assertEquals(listOf("x", "y", "b:z"), seen)
        // After dispatch, the observer has nothing pending and is no longer marked busy.
        assertTrue(!observer.hasPending() && !observer.busy)
    }

    private fun entry(added: Boolean, state: Lifecycle.State, store: ViewModelStore = ViewModelStore()): BackStackEntry {
        // createUnsafe skips the registry's main-thread checks; the owner's lifecycle getter
        // throws, so any use of it would fail the test.
        val lifecycle = LifecycleRegistry.createUnsafe(object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        // The registry starts at INITIALIZED and refuses to move from there straight to DESTROYED,
        // so it is stepped through CREATED first.
        lifecycle.currentState = Lifecycle.State.CREATED
        lifecycle.currentState = state
        // The factory builds a new SavedStateModel on every call, so getting the same handle twice
        // can only come from the store caching it.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = SavedStateModel(SavedStateHandle()) as T
        }
        val owner = object : ViewModelStoreOwner { override val viewModelStore = store }
        return BackStackEntry(Destination("home", "composable"), EntryState(added, lifecycle, owner, lazyOf(factory)))
    }

    @Test
    fun savedStateHandleNeedsAnAddedLiveEntryAndIsKeptPerStore() {
        val store = ViewModelStore()
        val first = DispatchTask(3, entry(true, Lifecycle.State.CREATED, store))()
        // The same store yields the same handle even though the second entry's lifecycle is
        // RESUMED rather than CREATED.
        assertSame(first, DispatchTask(3, entry(true, Lifecycle.State.RESUMED, store))())
        // An entry not yet added fails, and so does a destroyed one, each with its own message.
        val notAdded = runCatching { DispatchTask(3, entry(false, Lifecycle.State.CREATED))() }.exceptionOrNull()
        assertTrue(notAdded!!.message!!.contains("until it is added"))
        val destroyed = runCatching { DispatchTask(3, entry(true, Lifecycle.State.DESTROYED))() }.exceptionOrNull()
        assertTrue(destroyed!!.message!!.contains("after the NavBackStackEntry is destroyed"))
    }

    @Test
    fun classpathRootsListDirectoriesBeforeJars() {
        val dir = Files.createTempDirectory("root").toFile()
        // The jar sits beside the temp directory, not inside it, so the two roots do not overlap.
        val jar = File(dir.parentFile, "lib-${System.nanoTime()}.jar")
        JarOutputStream(jar.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("META-INF/MANIFEST.MF")); out.write("Manifest-Version: 1.0\n".toByteArray()); out.closeEntry()
            out.putNextEntry(ZipEntry("data/a.txt")); out.write("a".toByteArray()); out.closeEntry()
        }
        // The jar URL comes first and the parent loader is null, so the roots come only from these
        // two URLs.
        val loader = URLClassLoader(arrayOf(jar.toURI().toURL(), dir.toURI().toURL()), null)
        @Suppress("UNCHECKED_CAST")
        val roots = DispatchTask(4, ClasspathFileSystem(loader))() as List<Pair<FileSystem, okio.Path>>
        assertEquals(2, roots.size)
        // Although the jar was listed first, the directory root comes back at index 0.
        assertEquals(dir.canonicalPath.toPath(), roots[0].second.toFile().canonicalPath.toPath())
        // The jar root is a file system over the archive, read by an absolute path inside it.
        assertEquals("a", roots[1].first.read("/data/a.txt".toPath()) { readUtf8() })
    }

    @Test
    fun visibleEntriesAreTheComposableOnes() {
        val shown = entry(true, Lifecycle.State.RESUMED)
        // This entry reuses the shown entry's state but is declared under the "dialog" navigator.
        val dialog = BackStackEntry(Destination("home", "dialog"), shown.savedStateRegistry)
        // Selector 6 keeps only the entries whose destination uses the "composable" navigator.
        assertEquals(listOf(shown), DispatchTask(6, mutableStateOf(listOf(shown, dialog)))())
    }

    @Test
    @Config(application = RespectApp::class)
    fun activityScopeIsMadeOnceAndClosedWithTheActivity() {
        // RespectApp is the application and starts Koin, so the finally block stops it; otherwise
        // a later test that starts Koin would fail because it is already running.
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).create()
            val scope = controller.get().scope
            assertSame(scope, DispatchTask(12, controller.get())())
            controller.destroy()
            // Destroying the activity must close the scope that selector 12 returned.
            assertTrue(scope.closed)
        } finally {
            stopKoin()
        }
    }
}
