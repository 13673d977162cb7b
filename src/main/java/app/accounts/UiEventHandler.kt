/*
 * Routes each collected value to one target, with the kind fixed at construction deciding how the
 * value is cast and applied. Most kinds write a Resource or model into a view model's state with
 * update, while others pass values to a channel, navigator, callback or interaction list. Kind and
 * target never change, so target must have the type that kind's branch casts to or emit throws a
 * ClassCastException. Kind 19 always throws and kind 21 may throw, which ends collection.
 */
package app.accounts

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.CombinedLoadStates
import app.account.Account
import app.apps.AppListViewModel
import app.details.DetailsViewModel
import app.filter.FilterViewModel
import app.format.displayName
import app.icons.AppIcons
import app.indicator.IndicatorUiState
import app.indicator.IndicatorViewModel
import app.list.ListViewModel
import app.model.Organization
import app.model.UserProfile
import app.navigation.BackCommand
import app.navigation.NavCommand
import app.navigation.NavigateCommand
import app.navigation.Navigator
import app.overview.OverviewViewModel
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.reports.ReportsViewModel
import app.reports.TemplatesViewModel
import app.resource.Resource
import app.resource.Success
import app.routes.RouteLambdas
import app.steps.StepItem
import app.subject.SubjectResponse
import app.subject.SubjectViewModel
import app.text.textOf
import app.topbar.TopBarAction
import app.topbar.TopBarState
import app.util.dataOrNull
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector whose behaviour is selected by [kind]; each collected value is
 * applied to [target].
 */
@Suppress("UNCHECKED_CAST")
class UiEventHandler(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Fixes kind 13, so every collected value is sent to the given channel.
     */
    constructor(channel: SendChannel<Any?>) : this(13, channel)

    /**
     * Suspends until target's l channel accepts the event; unlike kind 13, a channel closed for
     * sending loses the event without an error.
     */
    suspend fun forwardEvent(event: m2.r_2): Unit {
        try {
            (target as m2.m0_2).l.send(event)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is already closed, so the event is dropped.
        }
        return Unit
    }

    /**
     * Kinds 0 to 21 have their own branch, and every other kind, negative ones included, falls to
     * the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null account clears the selection and activates nothing.
            0 -> {
                val account = value as Account?
                (target as AccountListViewModel).uiState.update { it.copy(selectedAccount = account) }
                // The chosen account becomes the app's active account.
                account?.let(target.accountManager::activate)
            }

            // Only a Success replaces the trade filter options; other resource states keep the
            // previous options.
            1 -> {
                val resource = value as Resource<*>
                if (resource is Success<*>) {
                    (target as FilterViewModel)._userFilterState.update { filterState ->
                        filterState.copy(tradeFilterOptions = resource.data as List<*>)
                    }
                }
            }

            2 -> {
                val handwriting = target as J.l_2
                // Below API 34 the value is ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    handwriting.t().startStylusHandwriting(handwriting.l as View)
                }
            }

            3 -> {
                // Any Number is accepted, so an Int 2 is passed on as 2.0f.
                val floatValue = (value as Number).toFloat()
                (target as K0.C0_2).k.h(floatValue)
            }

            4 -> {
                val keys = value as List<String>
                val holder = target as M4.y_2
                // Keys are handled in list order, each with a new function object; an empty list
                // does nothing.
                for (key in keys) {
                    holder.q.computeIfPresent(key, M4.k_2(4, A5.b_2(6)))
                }
            }

            5 -> {
                val resource = value as Resource<*>
                val viewModel = target as ProfileViewModel
                viewModel.topBarState.update {
                    // With no profile data the title becomes null.
                    val profile = dataOrNull(resource) as UserProfile?
                    val name = profile?.let { displayName(it) }
                    it.copy(title = name?.let { text -> textOf(text) })
                }
                // The whole profile state is replaced, whatever the resource's state.
                viewModel.uiState.update { ProfileUiState(resource) }
            }

            6 -> (target as (TopBarState) -> Unit).invoke(value as TopBarState)

            7 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                // Start events are added and end events remove their matching start, so the list
                // holds only interactions still in progress; Cancel is treated like Release, and
                // other interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }

            8 -> {
                val navCommand = value as NavCommand
                val navigator = target as Navigator
                // Commands that are not newer than the last handled one are ignored.
                if (navCommand.id > navigator.lastCommandId) {
                    // For example, with lastCommandId 5, a command with id 5 is skipped and one
                    // with id 6 is handled and stores 6; other command types leave lastCommandId
                    // unchanged.
                    when (navCommand) {
                        is NavigateCommand -> {
                            // The id is stored before the controller call, so a command whose call
                            // throws is still not handled again.
                            navigator.lastCommandId = navCommand.id
                            // Both paths pass the same route to controller.a; only the first
                            // argument differs.
                            if (navCommand.clearBackStack) {
                                navigator.controller.a(RouteLambdas(1), navCommand.route)
                            } else {
                                navigator.controller.a(CommandAction(23, navCommand), navCommand.route)
                            }
                        }

                        is BackCommand -> {
                            navigator.lastCommandId = navCommand.id
                            navigator.controller.b()
                        }
                    }
                }
            }

            // The indicator state is rebuilt from the resource alone, with its second field reset
            // to null.
            9 -> {
                val indicator = value as Resource<*>
                (target as IndicatorViewModel).uiState.update { IndicatorUiState(indicator, null) }
            }

            10 -> {
                val resource = value as Resource<*>
                (target as ListViewModel).uiState.update {
                    // When dataOrNull gives null, items becomes an empty list, never null.
                    it.copy(items = dataOrNull(resource) as List<*>? ?: emptyList<Any?>())
                }
            }

            // The Resource is stored whatever its state, so non-success states are kept too.
            11 -> {
                val reportList = value as Resource<*>
                (target as ReportsViewModel).uiState.update { it.copy(reportList = reportList) }
            }

            12 -> {
                val templates = value as Resource<*>
                (target as TemplatesViewModel).uiState.update { it.copy(templates = templates) }
            }

            // Suspends until the channel accepts the value; if the channel is closed, send throws
            // out of emit.
            13 -> (target as SendChannel<Any?>).send(value)

            // Same delivery as kind 13, but through forwardEvent, which drops values once the
            // channel is closed.
            14 -> forwardEvent(value as m2.r_2)

            15 -> (target as s6.e_2).p(value as Unit)

            16 -> (target as n2.b_2<*>).d.value = value as CombinedLoadStates

            17 -> {
                val resource = value as Resource<*>
                // Only a Success updates the allocation.
                if (resource is Success<*>) {
                    val allocation = resource.data as List<*>
                    (target as OverviewViewModel).overview.update { it.copy(allocation = allocation) }
                }
            }

            18 -> {
                val resource = value as Resource<*>
                // Only a Success updates the app list.
                if (resource is Success<*>) {
                    (target as AppListViewModel)._accountInfo.update {
                        it.copy(appList = resource.data as List<*>)
                    }
                }
            }

            19 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored first; the throw then leaves emit, so the reference keeps
                // the value that was being collected.
                throw u6.a_2(this)
            }

            20 -> {
                val resource = value as Resource<*>
                val viewModel = target as DetailsViewModel
                viewModel.topBarState.update {
                    // The title follows the organization name and is null when there is no data.
                    val organization = dataOrNull(resource) as Organization?
                    it.copy(title = organization?.name?.let { name -> textOf(name) })
                }
                // Details hold the whole resource, whatever its state.
                viewModel.uiState.update { it.copy(details = resource) }
            }

            21 -> {
                val tracker = (target as x2.d_2).b
                // When the flag is set, collection is cancelled with this message and c is not
                // called.
                if (tracker.a_3.a) {
                    throw CancellationException("PagingSource is invalid")
                }
                tracker.c()
            }

            else -> {
                // Handles kind 22 and every kind without its own branch.
                val resource = value as Resource<*>
                val viewModel = target as SubjectViewModel
                // Non-success resources leave both states unchanged.
                if (resource is Success<*>) {
                    val response = resource.data as SubjectResponse
                    val subjectName = response.subject.name
                    // Null questions, tags, pages or recent pages become empty lists; three
                    // questions, for example, give steps numbered 1, 2 and 3, all with the same
                    // icon.
                    val questions = response.questions ?: emptyList()
                    // One numbered step per question, starting at 1.
                    val steps = questions.mapIndexed { index, _ -> StepItem(AppIcons.step, index + 1) }
                    viewModel.topBarState.update {
                        it.copy(title = textOf(subjectName), action = TopBarAction(6))
                    }
                    // All five fields are set in one update, so the state never holds questions
                    // without their matching steps.
                    viewModel.uiState.update {
                        it.copy(
                            subjectTags = response.tags ?: emptyList(),
                            subjectPages = response.pages ?: emptyList(),
                            recentPages = response.recentPages ?: emptyList(),
                            currentQuestions = questions,
                            questionSteps = steps
                        )
                    }
                }
            }
        }
    }
}
