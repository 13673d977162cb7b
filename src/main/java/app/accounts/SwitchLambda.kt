/*
 * Runs one of many small callback bodies, chosen by the integer kind and applied to the captured
 * object and the single input. The kinds cover building serial descriptors, starting Koin and
 * loading its modules, replacing store state with compare-and-set loops, shutting down the
 * recomposer, rendering debug strings, drawing clipped content and chart axes, filling navigation
 * options and installing plugins. The object keeps no state of its own beyond kind and captured.
 * Each branch casts captured and input to the types it expects, so a mismatched pair throws
 * ClassCastException. Any kind outside 0 to 28 closes captured as a Closeable.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.accounts

import app.session.actions.DelayedAction
import adapters.ItemHolder
import animation.BetaHolder
import app.di.modules.ModuleRegistry
import builders.Builders
import builtins.TripleDescriptor
import callbacks.CallbackList
import callbacks.CallbackPair
import canvas.CanvasScope
import app.chart.ChartLinePosition
import app.chart.ChartOrientation
import app.chart.ChartPainter
import com.google.android.material.datepicker.h_2
import conversions.Conversions
import declarations.ModuleLoader
import descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import drawing.DrawScope
import encoding.NodeStore
import entities.Config
import entities.KeyMatcher
import fonts.RequestData
import fonts.RequestHandler
import format.Formatting
import geometry.OffsetUtils
import geometry.SizeCenter
import geometry.SizeUtils
import graphics.GraphicsState
import holders.Holder
import io.ktor.util.Attributes
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import listing.ListEntry
import loading.LoadState
import lookup.PersonExtensions
import navigation.NavBackStackEntry
import navigation.NavOptionsBuilder
import navigation.Navigator
import navigation.SharedHelpers
import org.koin.core.logger.Level
import org.koin.core.module.Module
import people.Person
import personscreen.PersonState
import personscreen.PersonStore
import plugins.InstalledMapFactory
import plugins.ScopeContext
import profilescreen.ProfileState
import profilescreen.ProfileStore
import results.Result
import results.ResultContext
import routes.NavigateAction
import routes.NavigationRequest
import routes.SettingsScreen
import runtime.RecomposerPhase
import runtime.RecomposerState
import runtime.Sink
import app.saveable.SaveableStateHolder
import scopes.ScopeKeys
import scopes.ScopeProvider
import serializers.ListDescriptor
import settings.ReceiverHolder
import snapshots.Releasable
import snapshots.SavedStateStore
import startup.KoinConfig
import textinput.CommitTextCommand
import textinput.DeleteAllCommand
import textinput.DeleteCommand
import textinput.EditCommand
import textinput.FinishComposingCommand
import textinput.FinishComposingTextCommand
import textinput.SelectCommand
import textinput.SetComposingRegionCommand
import textinput.SetComposingTextCommand
import textutil.TextUtils
import units.Dps
import viewscreen.ViewState
import viewscreen.ViewStore

import kotlin.time.DurationUnit
import kotlin.time.TimeSource

import world.respect.RespectApp

/**
 * One function object shared by many callbacks; [kind] selects which body runs against [captured].
 */
class SwitchLambda(val kind: Int, val captured: Any?) : Function1<Any?, Any?> {

    constructor(kind: Int, captured: Any?, extra: Any?) : this(kind, captured)

    /**
     * Every branch is a single expression, so its last value is the result. That value is either a
     * computed object (a String, Boolean, entry or label) or Unit for side-effect-only kinds.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // Kind 0 unwraps the Result and hands its value, with the captured ResultContext, to
        // Conversions.convert, then returns whatever that produces.
        0 -> Conversions.convert((input as Result).value, captured as ResultContext)
        1 -> run {
            // Kind 1 calls each CallbackPair's callback in list order, passing the input and that
            // pair's own argument. Size is read once before the loop, so entries appended during a
            // callback are not reached in this pass.
            val entries = (captured as CallbackList).entries
            val size = entries.size
            var index = 0
            while (index < size) {
                val entry = entries.get(index)
                index++
                val pair = entry as CallbackPair
                pair.callback.call(input, pair.argument)
            }
            Unit
        }
        2 -> run {
            // Kind 2 describes a polymorphic value as a class with two elements: a string "type"
            // and a contextual "value". For a base class Shape, the value descriptor is named
            // "kotlinx.serialization.Polymorphic<Shape>".
            val serializer = captured as PolymorphicSerializer<*>
            val builder = input as ClassSerialDescriptorBuilder
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                Builders.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                    arrayOf<SerialDescriptor>()
                )
            )
            // Annotations are reset to an empty list, so none carry over from the builder.
            builder.annotations = emptyList()
            Unit
        }
        3 -> run {
            // Kind 3 starts Koin in two steps. First, a module declaring the Android context is
            // loaded with override forced to true. Then the app module is loaded with the
            // configured override flag. The log line and the timing happen only when the logger
            // level is INFO or more verbose.
            val app = captured as RespectApp
            val config = input as KoinConfig
            val koin = config.koin
            val logger = koin.logger
            if (logger.level <= Level.INFO) {
                logger.log(Level.INFO, "[init] declare Android Context")
            }
            // The loader fills contextModule before it is loaded. The app module must come after
            // it, so that its definitions can resolve the context.
            val loader = ModuleLoader(app, 1)
            val contextModule = Module()
            loader.invoke(contextModule)
            koin.loadModules(listOf(contextModule), true)
            val modules = listOf(ModuleRegistry.appModule)
            val allowOverride = config.allowOverride
            if (logger.level <= Level.INFO) {
                val mark = TimeSource.Monotonic.markNow()
                koin.loadModules(modules, allowOverride)
                val elapsed = mark.elapsedNow()
                val builder = SharedHelpers.startBuilder(
                    koin.instanceRegistry.instances.size,
                    "Started ",
                    " definitions in "
                )
                // Elapsed microseconds divided by 1000 give milliseconds with a fraction; for
                // example, 2500 µs is logged as 2.5 ms. The prefix is built from the registry's
                // instance count and the two text fragments.
                logger.log(Level.INFO, builder.append(elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0).append(" ms").toString())
            } else {
                koin.loadModules(modules, allowOverride)
            }
            Unit
        }
        4 -> run {
            val descriptor = captured as ListDescriptor
            val builder = input as ClassSerialDescriptorBuilder
            // Kind 4 only copies the list descriptor's annotations onto the builder and adds no
            // elements.
            builder.annotations = descriptor.annotations
            Unit
        }
        5 -> run {
            val descriptor = captured as SerialDescriptor
            // Kind 5 renders one element as "name: serialName". For example, an element named id
            // whose descriptor is kotlin.Int gives "id: kotlin.Int".
            val index = input as Int
            descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName
        }
        6 -> run {
            val descriptor = captured as TripleDescriptor
            val builder = input as ClassSerialDescriptorBuilder
            // Kind 6 adds the three elements in fixed order, and that order sets their indices 0,
            // 1 and 2 for encoding and decoding.
            builder.element("first", descriptor.firstSerializer.descriptor)
            builder.element("second", descriptor.secondSerializer.descriptor)
            builder.element("third", descriptor.thirdSerializer.descriptor)
            Unit
        }
        7 -> run {
            // Kind 7 replaces the person state with a fresh PersonState wrapping the input. The
            // new value does not depend on the current one, so a failed attempt just re-reads and
            // tries again.
            val store = captured as PersonStore
            val person = input as Person
            val state = store.personState
            // Retry until the compare-and-set wins.
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, PersonState(person))) {
                    break
                }
            }
            Unit
        }
        // Kind 8 renders one collection element, printing a placeholder when the collection
        // contains itself so that rendering cannot recurse without end.
        8 -> if (input === captured) "(this Collection)" else input.toString()
        9 -> run {
            val map = captured
            val entry = input as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Kind 9 renders an entry as "key=value", with either side that is the map itself
            // shown as "(this Map)". For example, key "a" with value 1 gives "a=1".
            val keyBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyBuilder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        10 -> run {
            val store = captured as NodeStore
            val node = input as JsonElement
            // Kind 10 stores the element under the most recent tag. The tag stack must not be
            // empty, or last() throws NoSuchElementException.
            store.putElement(store.tags.last() as String, node)
            Unit
        }
        // Kind 11 is a match predicate that is true only when the input's uid equals the captured
        // matcher's uid.
        11 -> (input as KeyMatcher).uid == (captured as KeyMatcher).uid
        12 -> run {
            val store = captured as ProfileStore
            val person = input as Person
            val state = store.uiState
            // Retry until the compare-and-set wins.
            while (true) {
                val current = state.value
                // The config comes from the person's primary holder. It falls back to a new Config
                // when there is no holder or the holder's config is null, and it is recomputed on
                // every retry.
                val config = (PersonExtensions.primaryHolder(person) as Holder?)?.config ?: Config(15, null)
                if (state.compareAndSet(current, ProfileState.copyOf(current as ProfileState, config, null, null, 30))) {
                    break
                }
            }
            Unit
        }
        13 -> run {
            (captured as Sink).record(input)
            Unit
        }
        14 -> run {
            val recomposer = captured as RecomposerState
            val cause = input as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed", cause)
            synchronized(recomposer.lock) {
                val job = recomposer.effectJob
                // If an effect job is still set, the phase moves to ShuttingDown, the job is
                // cancelled and the pending continuation is dropped. Final handling is deferred
                // until the job completes. With no job, the close cause is stored and the phase
                // goes straight to ShutDown.
                if (job != null) {
                    recomposer.phaseState.updateState(null, RecomposerPhase.ShuttingDown)
                    job.cancel(cancellation)
                    recomposer.workContinuation = null
                    job.onCompletion(DelayedAction(15, recomposer, cause))
                } else {
                    recomposer.closeCause = cancellation
                    recomposer.phaseState.updateState(null, RecomposerPhase.ShutDown)
                }
            }
            Unit
        }
        15 -> run {
            val collector = captured as MutableCollection<Any?>
            // Kind 15 releases Releasable items before collecting them. Other items are added
            // unchanged.
            if (input is Releasable) {
                input.release(4)
            }
            collector.add(input)
            Unit
        }
        16 -> run {
            val holder = captured as ReceiverHolder
            val person = input as Person
            // Kind 16 navigates to the settings screen only when the person's account has app
            // info; otherwise nothing is sent.
            val appInfo = person.account().appInfo
            if (appInfo != null) {
                holder.navCommands.send(NavigateAction(SettingsScreen(appInfo.identifier), null, 62))
            }
            Unit
        }
        17 -> run {
            val store = captured as ViewStore
            val person = input as Person
            val state = store.uiState
            // Retry until the compare-and-set wins.
            while (true) {
                val value = state.value
                // Kind 17 copies the current view state with the input person. The copy is rebuilt
                // from the freshly read value on each retry.
                if (state.compareAndSet(value, ViewState.copyOf(value as ViewState, person, null, 30))) {
                    break
                }
            }
            Unit
        }
        18 -> run {
            val handler = captured as RequestHandler
            val request = input as RequestData
            // Kind 18 resolves the request again with its first field cleared to null, keeping
            // variant, style, synthesis and cacheKey. It returns the value of that resolution.
            handler.resolve(RequestData(null, request.variant, request.style, request.synthesis, request.cacheKey)).value
        }
        19 -> run {
            val current = captured as EditCommand
            val command = input as EditCommand
            // Kind 19 renders one line of an edit-command log. The command identical to the
            // captured one gets the " > " marker, and all others get three spaces so the lines
            // stay aligned.
            val builder = TextUtils.builderOf(if (current === command) " > " else "   ")
            // The commit and composing-text commands show the text length rather than the text
            // itself.
            val description = if (command is CommitTextCommand) {
                val commandBuilder = StringBuilder("CommitTextCommand(text.length=")
                commandBuilder.append(command.content.text.length)
                commandBuilder.append(", newCursorPosition=")
                Formatting.closeWith(commandBuilder, command.newCursorPosition, ')')
            } else if (command is SetComposingTextCommand) {
                val commandBuilder = StringBuilder("SetComposingTextCommand(text.length=")
                commandBuilder.append(command.content.text.length)
                commandBuilder.append(", newCursorPosition=")
                Formatting.closeWith(commandBuilder, command.newCursorPosition, ')')
            } else if (command is SetComposingRegionCommand) {
                command.toString()
            } else if (command is DeleteCommand) {
                command.toString()
            } else if (command is FinishComposingCommand) {
                command.toString()
            } else if (command is SelectCommand) {
                command.toString()
            } else if (command is FinishComposingTextCommand) {
                "FinishComposingTextCommand()"
            } else if (command is DeleteAllCommand) {
                "DeleteAllCommand()"
            } else {
                // For unlisted command types, the class's simple name is shown; anonymous classes
                // have none, so a placeholder is used instead.
                val className = command.javaClass.kotlin.simpleName
                "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
            }
            builder.append(description).toString()
        }
        20 -> run {
            val beta = captured as BetaHolder
            val drawScope = input as DrawScope
            val drawState = drawScope.drawState
            val width = SizeUtils.width(drawState.size())
            // Kind 20 draws the content clipped to the left fraction of the width given by beta's
            // value. For example, 0.25 on a 400 px width shows only x from 0 to 100.
            val clipRight = (beta.value() as Number).toFloat() * width
            val height = SizeUtils.height(drawState.size())
            val context = drawState.context
            val savedSize = context.getSize()
            // The canvas is saved before clipping and restored after drawing, and the size is
            // reset as well, so the clip does not affect later drawing.
            context.canvas().save()
            ((context.transform as h_2).l as GraphicsState).canvas().clipRect(0.0f, 0.0f, clipRight, height, 1)
            drawScope.drawContent()
            context.canvas().restore()
            context.setSize(savedSize)
            Unit
        }
        21 -> run {
            val registry = (captured as SaveableStateHolder).registry
            // Kind 21 returns true when there is no registry; otherwise it returns whether the
            // registry contains the input.
            if (registry != null) registry.contains(input) else true
        }
        22 -> run {
            (captured as LoadState).failed = true
            Unit
        }
        23 -> run {
            val request = captured as NavigationRequest
            val builder = input as NavOptionsBuilder
            // Kind 23 requires the request to be a NavigateAction. Options change only when
            // popUpTo is set; the final inclusive flag comes from the action, and saveState is
            // always false.
            val action = request as NavigateAction
            val destination = action.popUpTo
            if (destination != null) {
                builder.popUpToRoute = destination
                builder.popUpToId = -1
                builder.inclusive = false
                builder.inclusive = action.popUpToInclusive
                builder.saveState = false
            }
            Unit
        }
        24 -> run {
            val store = captured as SavedStateStore
            // Kind 24 records a read under the store lock. A current entry and a current scope
            // must exist, or !! throws NullPointerException.
            synchronized(store.lock) {
                val entry = store.currentEntry!!
                val scope = entry.currentScope!!
                val token = entry.currentToken
                var reads = entry.currentSet
                // The read set is created only once per entry and registered for its scope, so
                // later reads reuse the same set.
                if (reads == null) {
                    reads = HashSet<Any?>()
                    entry.currentSet = reads
                    entry.scopeMap.register(scope, reads)
                }
                entry.recordRead(input, token, scope, reads)
            }
            Unit
        }
        25 -> run {
            val navigator = captured as Navigator
            val entry = input as NavBackStackEntry
            // Kind 25 yields null when the entry has no destination or the navigator returns none.
            // If the navigator returns the same destination, the existing entry is reused.
            // Otherwise a new entry is created for the target, with its defaults merged into the
            // saved arguments.
            var result: NavBackStackEntry? = null
            val savedState = entry.savedState
            val destination = entry.destination
            if (destination != null) {
                savedState.arguments()
                val target = navigator.navigate(destination)
                if (target != null) {
                    result = if (target == destination) {
                        entry
                    } else {
                        navigator.state().createEntry(target, target.withDefaults(savedState.arguments()))
                    }
                }
            }
            result
        }
        // Kind 26 returns the label of the item at the input index. An out-of-range index throws.
        26 -> ((captured as ItemHolder).items[input as Int] as ListEntry).item.label
        27 -> run {
            val painter = captured as ChartPainter
            val canvasScope = input as CanvasScope
            val ticks = painter.ticks
            val style = painter.style
            val orientation = painter.orientation
            // Kind 27 draws a chart axis. Length is the canvas height for a vertical axis and the
            // width otherwise. The transform is adjusted per orientation, and again for the
            // Outside position, before any line is drawn.
            val length = if (orientation == ChartOrientation.Vertical) {
                SizeUtils.height(canvasScope.size())
            } else {
                SizeUtils.width(canvasScope.size())
            }
            val offset = canvasScope.roundToPx(painter.offset)
            val context = canvasScope.drawContext()
            val savedSize = context.getSize()
            context.canvas().save()
            val transform = context.transform as h_2
            if (orientation == ChartOrientation.Horizontal) {
                transform.w(-90.0f, OffsetUtils.offset(0.0f, 0.0f))
                h_2.A(transform, -offset.toFloat())
            } else {
                transform.x(1.0f, -1.0f, SizeCenter.center((transform.l as GraphicsState).getSize()))
            }
            val position = style.position
            val minorTickLength = style.minorTickLength
            val majorTickLength = style.majorTickLength
            val strokeWidth = style.strokeWidth
            if (position == ChartLinePosition.Outside) {
                h_2.A(transform, offset.toFloat())
                transform.x(-1.0f, 1.0f, 0L)
            }
            // The axis line runs from the origin to length along y in the adjusted coordinates.
            CanvasScope.drawLineWithDefaults(
                canvasScope,
                style.color,
                OffsetUtils.offset(0.0f, 0.0f),
                OffsetUtils.offset(0.0f, length),
                canvasScope.toPx(strokeWidth),
                0,
                480
            )
            // Ticks are drawn only when the position is not None. Each tick group is skipped when
            // its length equals zero dp.
            if (style.position != ChartLinePosition.None) {
                val zero = 0.0f
                if (!Dps.areEqual(majorTickLength, zero)) {
                    val majorTicks = ticks.majorTicks as ArrayList<*>
                    val size = majorTicks.size
                    for (index in 0 until size) {
                        // Each tick value is scaled by the axis length, so 0.5 on a 200 px axis
                        // lands at y = 100.
                        val tickY = (majorTicks[index] as Number).toFloat() * length
                        CanvasScope.drawLineWithDefaults(
                            canvasScope,
                            style.color,
                            OffsetUtils.offset(0.0f, tickY),
                            OffsetUtils.offset(canvasScope.toPx(majorTickLength), tickY),
                            canvasScope.toPx(strokeWidth),
                            0,
                            480
                        )
                    }
                }
                if (!Dps.areEqual(minorTickLength, zero)) {
                    val minorTicks = ticks.minorTicks as ArrayList<*>
                    val size = minorTicks.size
                    var index = 0
                    while (index < size) {
                        val tick = minorTicks[index]
                        index++
                        val tickY = (tick as Number).toFloat() * length
                        CanvasScope.drawLineWithDefaults(
                            canvasScope,
                            style.color,
                            OffsetUtils.offset(0.0f, tickY),
                            OffsetUtils.offset(canvasScope.toPx(minorTickLength), tickY),
                            canvasScope.toPx(strokeWidth),
                            0,
                            480
                        )
                    }
                }
            }
            // This is called with the size saved before drawing, matching the save made at the
            // start of this branch.
            SharedHelpers.restoreTransform(context, savedSize)
            Unit
        }
        28 -> run {
            val provider = captured as ScopeProvider
            val context = input as ScopeContext
            // Kind 28 creates the installed-plugins map once per context and reuses it afterwards.
            // A config for the provider's key must exist, or !! throws.
            val installed = context.attributes.computeIfAbsent(ScopeKeys.INSTALLED, InstalledMapFactory(0)) as Attributes
            val configuration = context.config.pluginConfigs.get(provider.key)!!
            @Suppress("UNCHECKED_CAST")
            val prepared = provider.prepare(configuration as (Any?) -> Any?)
            provider.install(prepared, context)
            // The prepared plugin is recorded only after install returns, so an install that
            // throws leaves no entry behind.
            installed.put(provider.key, prepared)
            Unit
        }
        else -> run {
            (captured as Closeable).close()
            Unit
        }
    }
}
