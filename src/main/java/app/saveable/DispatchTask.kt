/*
 * Runs one of twenty-one small actions picked by caseIndex and returns the result as Any?. Each
 * branch casts payload to the one type that branch expects, so a payload of any other type throws
 * ClassCastException. Branches that exist only for a side effect return Unit. Any caseIndex
 * outside 0 to 19, negative values included, falls through to wrapping payload as a DataSource in
 * a SourceAdapter. Apart from the busy flag that branch 2 keeps on its StateObserver, no state is
 * held between calls.
 */
package app.saveable

import activityscope.ActivityScopes
import activityscope.ScopeCallback
import activityscope.ScopeObserver
import adapters.SourceAdapter
import android.content.Context
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import backstack.SavedStateModel
import buffers.BufferConfig
import canvas.CanvasControl
import channels.SourceChannel
import components.ContainerComponent
import content.ChannelContent
import core.DatabaseOpener
import effects.EffectBlock
import events.EventSource
import feature.FeatureModel
import globals.GlobalContainer
import holders.KeeperHolder
import io.ktor.utils.io.ByteReadChannel
import keepers.KeeperService
import kotlinx.coroutines.Dispatchers
import kotlinx.io.asSource
import lambdas.LambdaGroup
import navigation.BackStackEntry
import okio.Path.Companion.toPath
import org.koin.core.qualifier.TypeQualifier
import scope.registry.ScopeRegistry
import resources.ClasspathFileSystem
import resources.ZipFiles
import scopes.ScopeIds
import snapshots.ScopeMap
import snapshots.StateObserver
import sources.DataSource
import storage.Databases
import store.StoreCallbacks
import support.Utils
import sync.SyncWorker
import work.Producer

import world.respect.MainActivity

import java.io.File
import java.io.InputStream
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import java.util.jar.JarFile

class DispatchTask(val caseIndex: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // A null data throws IllegalArgumentException with the message below; otherwise the
            // target's saver is applied to the target itself and its non-null data.
            0 -> (payload as StateTarget).run {
                type.apply(
                    this,
                    requireNotNull(data) { "Value should be initialized" }
                )
            }

            1 -> (payload as BundleProvider).run {
                // Starts from an empty bundle and lets the state write into it, then returns null
                // rather than an empty bundle, so a caller can tell that nothing was saved.
                bundleOf().apply {
                    state.writeTo(this)
                }.takeIf { !it.isEmpty }
            }

            2 -> (payload as StateObserver).run {
                // Repeats until hasPending() reports nothing left, so changes queued while a pass
                // runs are handled by another pass.
                while (true) {
                    synchronized(lock) {
                        // When busy is already set, this pass skips all work and only checks
                        // hasPending(), so passes never overlap on one observer.
                        if (!busy) {
                            busy = true

                            try {
                                val content = entries.content
                                val size = entries.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Walks the metadata groups of 8 slots and notifies every occupied slot.
                                    val lastGroup = metadata.size - 2
                                    // A metadata array shorter than two words makes lastGroup
                                    // negative, so nothing is notified, but each set is still
                                    // cleared below.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // When the mask test equals the constant, the whole
                                            // group is skipped without looking at its eight bytes.
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L)
                                                != -9187201950435737472L
                                            ) {
                                                // Before the last group, for example group 0 with
                                                // lastGroup 3, (0 - 3).inv() is 2, which shifts to
                                                // 0, giving 8 slots; on the last group (0).inv() is
                                                // -1, which shifts to 1, giving 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // Only the lowest byte is tested, so a slot counts
                                                    // as occupied when that byte is below 128.
                                                    if ((slots and 0xffL) < 128L) {
                                                        // Slot s of group g lives at element index g * 8 +
                                                        // s, for example group 2, slot 3 gives 19.
                                                        onChanged(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting by 8 brings the next slot's byte into the
                                                    // low position.
                                                    slots = slots shr 8
                                                }
                                                // Only the last group yields fewer than 8 slots, so
                                                // the scan stops after it.
                                                if (count != 8) break
                                            }
                                            if (group == lastGroup) break
                                            group++
                                        }
                                    }
                                    // Runs after every onChanged call for this map, so values are
                                    // reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                // Runs in finally so that an exception thrown by onChanged does
                                // not leave the observer busy forever.
                                busy = false
                            }
                        }
                    }
                    if (!hasPending()) return Unit
                }
            }

            3 -> (payload as BackStackEntry).savedStateRegistry.run {
                // The added check comes first, so an entry that was never added fails with that
                // message even if it is also destroyed.
                check(isAdded) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                }
                check(lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                }
                // Each check above throws IllegalStateException, so the provider is built only for
                // a live, added entry.
                val provider = Utils.createProvider(owner, factory.value)
                val modelClass = SavedStateModel::class
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the default-key prefix plus the class's qualified name, so every
                // lookup through this branch asks for the same model.
                provider.impl.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className).handle
            }

            4 -> (payload as ClasspathFileSystem).run {
                val loader = classLoader
                val fileSystem = systemFileSystem

                // Resource roots reached through the "file" protocol become filesystem paths;
                // roots of any other protocol are dropped.
                val scannedFileUrls = Collections.list(loader.getResources(""))
                    .mapNotNull { url ->
                        if (url.protocol == "file") {
                            val filePath = File(url.toURI()).toString()

                            fileSystem to filePath.toPath()
                        } else {
                            null
                        }
                    }

                val scannedJars = Collections.list(loader.getResources(JarFile.MANIFEST_NAME))
                    .mapNotNull { url ->
                        val originalUrl = url.toString()
                        // Only manifest URLs starting with "jar:file:" are kept; for those the
                        // last "!" marks where the path inside the archive begins.
                        val separatorIndex =
                            if (originalUrl.startsWith("jar:file:")) originalUrl.lastIndexOf("!") else -1
                        if (separatorIndex != -1) {
                            // Drops the "jar:" prefix and everything from the last "!":
                            // "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" becomes
                            // "file:/libs/a.jar".
                            val jarPath = File(URI.create(originalUrl.substring(4, separatorIndex))).toString()

                            ZipFiles.openZip(jarPath.toPath(), fileSystem, LambdaGroup(11)) to
                                ClasspathFileSystem.ROOT
                        } else {
                            null
                        }
                    }

                // Directory roots come first in the result, followed by the opened jars.
                scannedFileUrls + scannedJars
            }

            5 -> Databases.db(payload as Context)

            // Keeps only entries shown by the "composable" navigator; a value that is not a List
            // throws.
            6 -> ((payload as State<*>).value as List<*>)
                .filter { (it as BackStackEntry).destination.navigatorName == "composable" }

            // Returns payload unchanged, null included.
            7 -> payload

            8 -> {
                (payload as EventSource).emitter.emit(Unit)
                Unit
            }

            9 -> (payload as CanvasControl).canvasRecorder.lastPictureData.value

            10 -> {
                val channelContent = payload as ChannelContent
                when (channelContent.kind) {
                    // Kind 0 passes the body through as a ByteReadChannel; any other kind treats
                    // the body as an InputStream and reads it on Dispatchers.IO.
                    0 -> channelContent.body as ByteReadChannel
                    else -> SourceChannel(
                        (channelContent.body as InputStream).asSource(),
                        Dispatchers.IO
                    )
                }
            }

            11 -> KeeperService((payload as KeeperHolder).keeper)

            12 -> {
                val activity = payload as MainActivity
                // The same test picks the container at both lookups below, and neither has a
                // fallback beyond the global instance, so an unset instance throws.
                val isComponent = (activity as Any) is ContainerComponent
                val container = if (isComponent) {
                    ((activity as Any) as ContainerComponent).getContainer()
                } else {
                    GlobalContainer.instance
                        ?: throw IllegalStateException("KoinApplication has not been started")
                }
                val scopeId = ScopeIds.idOf(activity)
                // An existing scope for this activity's id is reused as it is; callbacks and the
                // lifecycle observer are attached only when the scope is created here.
                var scope = (container.registry as ScopeRegistry).getScopeOrNull(scopeId)
                if (scope == null) {
                    val archetype = ActivityScopes.archetype
                    val scopeContainer = if (isComponent) {
                        ((activity as Any) as ContainerComponent).getContainer()
                    } else {
                        GlobalContainer.instance
                            ?: throw IllegalStateException("KoinApplication has not been started")
                    }
                    scope = scopeContainer.createScope(
                        ScopeIds.idOf(activity),
                        TypeQualifier(MainActivity::class),
                        activity,
                        archetype
                    )
                    scope.callbacks.add(ScopeCallback())
                    activity.lifecycle.addObserver(ScopeObserver(scope))
                }
                scope
            }

            13 -> {
                (payload as Runnable).run()
                Unit
            }

            14 -> (payload as Callable<*>).call()

            15 -> (payload as Producer).produce()

            16 -> (payload as DatabaseOpener).open(":memory:")

            17 -> {
                val size = (payload as BufferConfig).size
                // Every byte starts at zero; a negative size throws when the array is created.
                ByteArray(size) { 0 }
            }

            18 -> {
                (payload as SyncWorker).job?.cancel(null)
                Unit
            }

            19 -> (payload as FeatureModel).emitter.value
                .stream()
                .subscribe(StoreCallbacks(3), EffectBlock(null, 3))

            else -> SourceAdapter(1, payload as DataSource)
        }
    }
}
