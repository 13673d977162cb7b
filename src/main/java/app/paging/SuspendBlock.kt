/*
 * Runs one of many unrelated suspend jobs from a single callable class: the constructor captures
 * four values of any type, and invoke switches on caseId to cast them, and its argument, to the
 * types that case needs. The cases cover code and invite redemption for view models, Room
 * immediate transactions, scroll capture, WorkManager foreground and constraint handling,
 * back-gesture progress, seekable transitions, channel writing, paging event production,
 * shared-flow starting, bring-into-view scrolling and syncing paging pages into local stores. The
 * larger cases live in private methods that read the same captured fields. The fields carry no
 * type, so each case works only when built with values of the types it casts them to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "OPT_IN_USAGE_ERROR")

package app.paging

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.OnBackInstance
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import androidx.concurrent.futures.await
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingSource
import androidx.paging.SimpleProducerScope
import androidx.room.Transactor
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.TAG
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.awaitConstraintsNotMet
import app.account.InviteAccepted
import app.account.InviteIgnored
import app.account.InviteRedemption
import app.account.InviteRejected
import app.account.InviteToken
import app.account.RedeemApproved
import app.account.RedeemCancelled
import app.account.RedeemCode
import app.account.RedeemFailed
import app.account.RedeemPending
import app.account.RedeemSignedIn
import app.animation.FractionUpdate
import app.blocks.SnapshotCollector
import app.blocks.TransactionStep
import app.coroutines.ScopedTask
import app.data.AccountSource
import app.data.DataReady
import app.datasource.ClassUpdateBlock
import app.db.SaveListsTransaction
import app.flow.ChangeCollector
import app.invite.InviteViewModel
import app.jobs.JobBlock
import app.lifecycle.RepeatBlock
import app.model.Person
import app.navigation.EditProfileRoute
import app.navigation.HomeRoute
import app.navigation.NavigateCommand
import app.navigation.PendingApprovalRoute
import app.navigation.Route
import app.navigation.SignupRoute
import app.offline.OfflineRepository
import app.resources.Strings
import app.roles.PersonRole
import app.session.ActiveSession
import app.state.StateRead
import app.strings.plainText
import app.support.awaitWithin
import app.support.reportError
import app.sync.syncPage
import app.tasks.ProducerTask
import app.text.StringText
import app.transfer.runTransfer
import app.transition.SeekTransitionBlock
import app.uitext.resourceText
import com.google.common.util.concurrent.ListenableFuture
import io.github.aakira.napier.Napier
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * Suspend block whose work is chosen by [caseId]; the other properties hold the values it captured.
 */
class SuspendBlock(
    val caseId: Int,
    scopeOrState: Any?,
    savedState: Any?,
    block: Any?,
    target: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Each of the four captured values means something different per caseId; a case that does not
     * need one ignores it, and callers may pass null there.
     */
    val scopeOrState: Any?
    val savedState: Any?
    val block: Any?
    val target: Any?

    init {
        // Assigned once here and never reassigned, so repeated invocations of the same instance
        // see the same captured values.
        this.scopeOrState = scopeOrState
        this.savedState = savedState
        this.block = block
        this.target = target
    }

    /**
     * The result is whatever the chosen case returns: Unit for most cases, but cases 1, 3, 8, 12,
     * 16, 17, 18 and 20 to 27 pass on the value of the call they end with.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Here block is the view model, savedState the account source and target the
                // redeem use case.
                val viewModel = block as CodeEntryViewModel
                try {
                    // The person is looked up by the route's school URL; only a DataReady result
                    // yields a username, and any other result leaves it null.
                    val result = (savedState as AccountSource).personRepository()
                        .findPerson(viewModel.route.schoolUrl)
                    // A missing username becomes an empty string for both the validator and the
                    // redeem call, so a validator that rejects "" stops the flow before any redeem
                    // request.
                    val username = if (result is DataReady<*>) (result.data as Person).username else null
                    // Returning early leaves the UI state as it is; no error text is set for an
                    // invalid code.
                    if (!viewModel.codeValidator.isValid(username ?: "")) {
                        return Unit
                    }
                    when (val outcome = (target as RedeemCode).redeem(username ?: "")) {
                        is RedeemApproved -> viewModel.navCommandFlow.tryEmit(NavigateCommand(HomeRoute))
                        is RedeemSignedIn -> {
                            // Account is updated before session, and only then is the follow-up
                            // block launched in viewModelScope, so that block sees both new
                            // values.
                            viewModel.onAccountChanged(outcome.account)
                            viewModel.onSessionChanged(outcome.session)
                            viewModel.viewModelScope.launch(block = CodeEntryBlock(viewModel, null, 1))
                        }
                        is RedeemFailed -> viewModel.mutableUiState.update {
                            // A null failure message is shown as an empty StringText rather than
                            // falling back to the generic error.
                            it.copy(errorText = StringText(outcome.message ?: ""))
                        }
                        is RedeemPending, is RedeemCancelled -> {}
                    }
                } catch (e: Exception) {
                    // Cancellation goes on up; any other failure is printed and shown as the
                    // generic error.
                    if (e is CancellationException) throw e
                    // The error is printed to standard output only; unlike case 2 it is not passed
                    // to reportError.
                    println("Error occurred: ${e.message}")
                    viewModel.mutableUiState.update { it.copy(errorText = resourceText(Strings.genericError())) }
                }
                Unit
            }
            // Runs ScopedTask in a child scope that waits for all of its children; its result is
            // returned as the result of this invocation.
            1 -> coroutineScope(ScopedTask(argument, savedState, block, target, null, 3))
            2 -> {
                // Here target is the invite view model; the other fields are not read.
                val viewModel = target as InviteViewModel
                if (viewModel.uiState.value.inviteInfo == null) {
                    // Invite info must already be loaded before submitting; otherwise the call
                    // fails outright instead of updating the UI.
                    throw IllegalStateException("inviteInfo is null")
                }
                // The required-field error is recomputed on every submit, so a previously shown
                // error is cleared once the code is non-blank.
                val inviteCode = viewModel.mutableUiState.value.inviteCode
                viewModel.mutableUiState.update {
                    it.copy(inviteCodeError = if (inviteCode.isBlank()) resourceText(Strings.required()) else null)
                }
                if (inviteCode.isBlank()) {
                    return Unit
                }
                // This await sits outside the try, so a failure in loading the person is not
                // turned into the generic error below.
                val username = viewModel.personDeferred.await().username
                try {
                    val redeemer = viewModel.inviteRedeemer
                    // Redeeming happens only when a redeemer exists, the person has a username and
                    // the awaited permission is true; in every other case the flow falls through
                    // to the signup navigation.
                    if (redeemer != null && username != null && viewModel.canRedeemDeferred.await()) {
                        when (val result = redeemer.redeem(inviteCode, username)) {
                            is InviteAccepted -> {
                                // The entered code and the returned token are stored in the
                                // registration details, which are saved before navigating so the
                                // next screen can read them.
                                val details = viewModel.route.details.copy(
                                    invite = InviteRedemption(inviteCode, InviteToken(result.token))
                                )
                                viewModel.registrationRepository.saveDetails(details, viewModel.route.schoolUrl)
                                val route = viewModel.route
                                // Parents continue to a child profile editor carrying the new
                                // details; every other role waits on the pending-approval screen.
                                val destination: Route = if (route.details.role == PersonRole.PARENT) {
                                    EditProfileRoute.create(route.schoolUrl, ProfileType.CHILD, details)
                                } else {
                                    PendingApprovalRoute()
                                }
                                viewModel.navCommandFlow.tryEmit(NavigateCommand(destination, null))
                            }
                            is InviteRejected -> viewModel.mutableUiState.update {
                                // The server message is shown as plain text when present,
                                // otherwise the generic error resource.
                                it.copy(
                                    errorText = result.message?.let { message -> plainText(message) }
                                        ?: resourceText(Strings.genericError())
                                )
                            }
                            is InviteIgnored -> {}
                        }
                        // Returning here skips the signup navigation for all three redeem
                        // outcomes, including the ignored one.
                        return Unit
                    }
                    // Without redeem rights the code is not checked now; it goes to signup paired
                    // with the credential already in the route details.
                    val route = viewModel.route
                    viewModel.navCommandFlow.tryEmit(
                        NavigateCommand(
                            SignupRoute.create(
                                route.schoolUrl,
                                route.details.copy(invite = InviteRedemption(inviteCode, route.details.invite.credential)),
                            )
                        )
                    )
                } catch (e: Exception) {
                    // Cancellation goes on up; any other failure is reported and shown as the
                    // generic error.
                    if (e is CancellationException) throw e
                    // The error is reported inside the update lambda, which may run more than once
                    // if the state is changed concurrently.
                    viewModel.mutableUiState.update {
                        reportError(e)
                        it.copy(errorText = resourceText(Strings.genericError()))
                    }
                    println(e.message.toString())
                }
                Unit
            }
            // Runs SaveListsTransaction in an IMMEDIATE transaction, which takes the write lock at
            // the start, and returns the transaction's result.
            3 -> (argument as Transactor).withTransaction(
                Transactor.SQLiteTransactionType.IMMEDIATE,
                SaveListsTransaction(savedState, block, target, null),
            )
            4 -> {
                // The platform Rect is turned into a Compose IntRect by its four edges, and the
                // callback's result is converted back before being handed to the consumer.
                val rect = block as Rect
                val result = (scopeOrState as ComposeScrollCaptureCallback).onScrollCaptureImageRequest(
                    savedState as ScrollCaptureSession,
                    IntRect(rect.left, rect.top, rect.right, rect.bottom),
                )
                (target as Consumer<Rect>).accept(result.toAndroidRect())
                Unit
            }
            // Same IMMEDIATE transaction as case 3 but with TransactionStep, and its result is
            // dropped in favour of Unit.
            5 -> {
                (argument as Transactor).withTransaction(
                    Transactor.SQLiteTransactionType.IMMEDIATE,
                    TransactionStep(savedState, block, target, null),
                )
                Unit
            }
            6 -> {
                // collect suspends for as long as the snapshot flow keeps producing, so this case
                // ends only when that flow completes or the coroutine is cancelled.
                snapshotFlow(StateRead(23, scopeOrState))
                    .collect(SnapshotCollector(scopeOrState, savedState, block, target, 1))
                Unit
            }
            // The timestamp is taken once before the transaction, so every row updated in it gets
            // the same instant.
            7 -> {
                val transactor = argument as Transactor
                val now = Clock.System.now()
                // Mutable counter shared with ClassUpdateBlock, which runs inside the transaction;
                // it is read only after the transaction returns.
                val updatedCount = Ref.IntRef()
                transactor.withTransaction(
                    Transactor.SQLiteTransactionType.IMMEDIATE,
                    ClassUpdateBlock(block, now, target, updatedCount, null),
                )
                // Logs updated rows against list size, for example "updated: 3/5" when three of
                // five classes changed.
                Napier.d("RPaging/ClassDataSourceDb: updated: ${updatedCount.element}/${(block as List<*>).size}")
                Unit
            }
            8 -> {
                // Worker class name is read only for the error and log messages.
                val workerClassName = (savedState as WorkSpec).workerClassName
                val worker = scopeOrState as ListenableWorker
                // A null result from awaitWithin means no ForegroundInfo was obtained, which is
                // treated as an error for a worker marked important.
                val foregroundInfo = awaitWithin(worker.foregroundInfoAsync, worker)
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                // The notification update is awaited, and its future's result is returned from
                // this case.
                Logger.get().debug(TAG, "Updating notification for $workerClassName")
                (block as WorkForegroundUpdater)
                    .setForegroundAsync(target as Context, worker.id, foregroundInfo)
                    .await()
            }
            // The mutex keeps the producer work from overlapping with any other holder of the same
            // lock; the lock is released when the child scope and all its children finish.
            9 -> {
                (block as Mutex).withLock {
                    coroutineScope(ProducerTask(target, null, 9))
                }
                Unit
            }
            10 -> {
                // Main.immediate runs RepeatBlock without a redispatch when already on the main
                // thread.
                withContext(Dispatchers.Main.immediate, RepeatBlock(savedState, block, argument, target, null, 2))
                Unit
            }
            // awaitConstraintsNotMet suspends until the tracked constraints stop being met and
            // returns a reason code.
            11 -> {
                val reason = (scopeOrState as WorkConstraintsTracker).awaitConstraintsNotMet(savedState as WorkSpec)
                (block as AtomicInteger).set(reason)
                (target as ListenableFuture<*>).cancel(true)
                Unit
            }
            // Returns the result of runWorker directly.
            12 -> (scopeOrState as ConstraintTrackingWorker).runWorker(
                savedState as ListenableWorker,
                block as WorkConstraintsTracker,
                target as WorkSpec,
            )
            // A disabled callback means no back handling, so the progress flow is never offered to
            // the handler.
            13 -> {
                if (!(savedState as OnBackPressedCallback).isEnabled) {
                    return Unit
                }
                // Set only when the progress flow finishes, which happens once the handler has
                // consumed the channel to its end.
                var completed = false
                val onBack = block as suspend (Flow<Any?>) -> Any?
                onBack((target as OnBackInstance).channel.consumeAsFlow().onCompletion { completed = true })
                // A handler that returns without collecting the flow to completion is rejected
                // with an error.
                if (!completed) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }
            // Same child-scope launch as case 1 but with a different ScopedTask variant, and its
            // result is discarded.
            14 -> {
                coroutineScope(ScopedTask(argument, savedState, block, target, null, 8))
                Unit
            }
            15 -> {
                val scope = argument as CoroutineScope
                val state = savedState as SeekableTransitionState<Any?>
                // If the state is not yet at block, a running transition is seeked under the
                // mutator mutex; with no transition nothing happens.
                if (state.currentState != block) {
                    val transition = state.transition
                    if (transition != null) {
                        state.mutatorMutex.mutate(block = SeekTransitionBlock(transition, state, block, null))
                    }
                } else {
                    // Nanoseconds to milliseconds: a total of 300_000_000 ns gives 300 ms.
                    val durationMillis = (target as Transition<Any?>).totalDurationNanos / 1_000_000
                    val fraction = state.fraction
                    // Animates the fraction down to 0 over the remaining share of the duration:
                    // with fraction 0.5 and 300 ms the tween lasts 150 ms; FractionUpdate receives
                    // each frame.
                    animate(
                        fraction,
                        0f,
                        0f,
                        tween(durationMillis = (state.fraction * durationMillis).toInt()),
                        FractionUpdate(scope, state, block, 9),
                    )
                }
                Unit
            }
            16 -> runTransfer(savedState, block, target, argument)
            17 -> writeToChannel(argument as CoroutineScope)
            18 -> {
                val scope = argument as CoroutineScope
                // Holds the one active session; a new session replaces the old one, and the old
                // one's job is cancelled and awaited before the new body runs.
                val sessionRef = block as AtomicReference<ActiveSession?>
                // The session is bound to this coroutine's job, so the next caller's cancelAndJoin
                // cancels this invocation.
                val session = ActiveSession(
                    scope.coroutineContext.job,
                    (savedState as (CoroutineScope) -> Any?)(scope),
                )
                sessionRef.getAndSet(session)?.job?.cancelAndJoin()
                try {
                    (target as suspend (Any?) -> Any?)(session.value)
                } finally {
                    // Clears the slot only while it still holds this session; once another session
                    // has replaced it the loop stops and leaves the newer session in place.
                    while (!sessionRef.compareAndSet(session, null) && sessionRef.get() == session) {
                    }
                }
            }
            // Emits null first, then each value from block through ChangeCollector, which shares
            // the previous-value holder so it can compare against the last seen value.
            19 -> {
                val collector = argument as FlowCollector<Any?>
                val previous = Ref.ObjectRef<Any?>()
                previous.element = null
                collector.emit(null)
                (block as Flow<Any?>).collect(ChangeCollector(previous, target, collector, 4))
                Unit
            }
            20 -> collectPageEvents(argument as SimpleProducerScope<Any?>)
            21 -> emitLoadStates(argument as FlowCollector<Any?>)
            22 -> forwardFromChannel(argument as CoroutineScope)
            23 -> {
                val animatable = savedState as Animatable<Any?, *>
                // Nothing to do when the animatable is already heading to the requested value,
                // which also skips the listener.
                if (scopeOrState == animatable.targetValue) {
                    return Unit
                }
                // The spec is read from State at call time, so the latest spec is used; the
                // listener gets the value reached when animateTo returns.
                animatable.animateTo(scopeOrState, (block as State<AnimationSpec<Any?>>).value)
                (target as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
                Unit
            }
            24 -> handleSharingCommand(argument as SharingCommand)
            25 -> launchSharing()
            26 -> bringIntoView(argument as CoroutineScope)
            27 -> updateLocalFromSources(argument as PagingSource.LoadParams<Any>)
            else -> {
                // Builds a fresh remote paging source from the factory for every load, then syncs
                // the requested page into the local database.
                val repository = savedState as OfflineRepository
                val pagingSource = repository.remote.pagingSourceFactory(block, target).invoke()
                syncPage(pagingSource, argument as PagingSource.LoadParams<Any>, repository.localDb::updateLocal)
                Unit
            }
        }
    }

    private suspend fun writeToChannel(scope: CoroutineScope): Any? {
        // Nested is a child of the caller's job, so cancelling the caller also cancels the
        // writer's scope.
        val channel = target as ByteWriteChannel
        val nested = Job(scope.coroutineContext.job)
        try {
            (block as suspend (WriterScope) -> Any?)(WriterScope(channel, scope.coroutineContext + nested))
            // Completing nested marks normal end of writing; a caller cancelled during writing
            // still cancels the channel with its cancellation cause.
            nested.complete()
            if (scope.coroutineContext.job.isCancelled) {
                channel.cancel(scope.coroutineContext.job.getCancellationException())
            }
        } catch (cause: Throwable) {
            // Any failure, cancellation included, cancels both the nested job and the channel with
            // the same cause, and is not rethrown.
            nested.cancel(CancellationException("Exception thrown while writing to channel", cause))
            channel.cancel(cause)
        } finally {
            // Waits for the writer's children before closing, then flushes and closes the channel
            // while discarding any failure from doing so.
            nested.join()
            runCatching { channel.flushAndClose() }
        }
        return Unit
    }

    private suspend fun collectPageEvents(scope: SimpleProducerScope<Any?>): Any? {
        val snapshot = target as PageFetcherSnapshot<Any, Any>
        // The flag flips once per snapshot; a second collection fails here with the message
        // pointing to cachedIn.
        if (!snapshot.pageEventChCollected.compareAndSet(false, true)) {
            throw IllegalStateException(
                "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
            )
        }
        scope.launch(block = ProducerTask(snapshot, scope, null, 14))
        // Hint channel shared by the second producer and the JobBlock, which are launched before
        // the initial load so they run alongside it.
        val hintChannel = Channel<Any?>()
        scope.launch(block = ProducerTask(snapshot, hintChannel, null, 15))
        scope.launch(block = JobBlock(hintChannel, snapshot, null, 12))
        snapshot.doInitialLoad()
        val refreshState = snapshot.stateHolder.withLock { it.sourceLoadStates.get(LoadType.REFRESH) }
        // Hints are consumed only when the initial refresh did not end in an error; after an error
        // the snapshot waits for a new generation.
        if (refreshState !is LoadState.Error) {
            snapshot.startConsumingHints(scope)
        }
        return Unit
    }

    private suspend fun emitLoadStates(collector: FlowCollector<Any?>): Any? {
        val snapshot = target as PageFetcherSnapshot<Any, Any>
        // Load states are copied while holding the state lock, so the emitted update is a
        // consistent view; null means no mediator states.
        val loadStates = snapshot.stateHolder.withLock { it.sourceLoadStates.snapshot() }
        collector.emit(PageEvent.LoadStateUpdate<Any>(loadStates, null))
        return Unit
    }

    private suspend fun forwardFromChannel(scope: CoroutineScope): Any? {
        // Rendezvous channel: each send waits until the loop below takes the item, which ties the
        // producer's pace to the collector.
        val channel = Channel<Any?>()
        val job = scope.launch(block = ProducerTask(channel, target, null))
        val collector = block as FlowCollector<Any?>
        // The loop ends when the producer closes the channel; the producer job is then cancelled
        // in case it is still running.
        for (item in channel) {
            collector.emit(item)
        }
        job.cancel()
        return Unit
    }

    private suspend fun handleSharingCommand(command: SharingCommand): Any? {
        val shared = block as MutableSharedFlow<Any?>
        when (command) {
            // START collects upstream into the shared flow and suspends until upstream completes
            // or a newer command cancels it through collectLatest.
            SharingCommand.START -> (savedState as Flow<Any?>).collect(shared)
            // STOP needs no work here because collectLatest has already cancelled the previous
            // command's collection.
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // NO_VALUE marks a flow with no initial value, so the replay cache is emptied;
                // otherwise target, the initial value, is emitted to restore it.
                if (target === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(target)
                }
            }
        }
        return Unit
    }

    private suspend fun launchSharing(): Any? {
        val started = scopeOrState as SharingStarted
        val upstream = savedState as Flow<Any?>
        val shared = block as MutableSharedFlow<Any?>
        when {
            // Eagerly starts collecting at once; Lazily waits for the first subscriber and then
            // never stops.
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { SuspendBlock(24, null, upstream, shared, target)(it) }
        }
        return Unit
    }

    private suspend fun bringIntoView(scope: CoroutineScope): Any? {
        val node = savedState as ContentInViewNode
        val requests = node.bringIntoViewRequests
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            // Marks the animation running before scrolling; the finally block always resets it
            // along with focus tracking.
            node.isAnimationRunning = true
            node.scrollingLogic.scroll(MutatePriority.Default, ScopedTask(block, node, target, job, null, 14))
            // Requests still pending when the scroll ends normally are resumed and removed.
            requests.resumeAndRemoveAll()
        } catch (e: CancellationException) {
            // Only a cancellation is recorded, so pending requests are cancelled with its cause;
            // any other failure leaves the cause null.
            cancellation = e
            throw e
        } finally {
            node.isAnimationRunning = false
            requests.cancelAndRemoveAll(cancellation)
            node.trackingFocusedChild = false
        }
        return Unit
    }

    private suspend fun updateLocalFromSources(params: PagingSource.LoadParams<Any>): Any? {
        val repository = block as OfflineRepository
        // The main source always syncs into the local database; the optional cache source syncs
        // into the cache database only when present.
        syncPage(savedState as PagingSource<Any, Any>, params, repository.localDb::updateLocal)
        val cacheSource = target as PagingSource<Any, Any>?
        if (cacheSource != null) {
            syncPage(cacheSource, params, repository.cache.db::updateLocal)
        }
        return Unit
    }
}
