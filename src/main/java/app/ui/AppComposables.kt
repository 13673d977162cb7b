/*
 * Builds the app's top-level Compose pieces: five ComposeLambda values that differ in their
 * IconAndLabelContent kind, an icon drawn from app_logo, a navigation host that starts at
 * LoginScreen, a top bar built from AppUiState and the back stack, and an image that loads a URL.
 * AppNavHost, AppScaffold and ImageIcon build a dirty value from changed plus the results of f, g
 * or h on their arguments, and pass it to P to choose between drawing and S(). AppNavHost and
 * AppScaffold keep derived objects in slots: a value is read back with M(), and a new one is built
 * and passed to i0() when M() returns V.i.a or a checked input changed. Each function ends by
 * putting an object built from changed, and any other arguments it has, into the d field of the
 * object r() returns when that object is not null.
 */
package app.ui

import R.G_2
import R.K3_2
import R.L3
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.data.AppStateRepository
import app.di.modules.IconAndLabelContent
import app.navigation.LoginScreen
import app.navigation.Navigator
import app.state.AppUiState
import app.state.TopBarStyle
import app.ui.components.ContentLambdas
import app.ui.compose.painterResource
import coil3.compose.AsyncImageModelEqualityDelegate
import lambdas.ComposeLambda
import runtime.Composer

/**
 * The five values differ only in their leading Int and in the IconAndLabelContent kind, which runs
 * from 24 to 28.
 */
val backIconLambda: ComposeLambda = ComposeLambda(-731655407, IconAndLabelContent(24, 0), false)

val actionLabelLambda: ComposeLambda = ComposeLambda(129038643, IconAndLabelContent(25, 0), false)

val actionIconPlainLambda: ComposeLambda = ComposeLambda(1639060468, IconAndLabelContent(26, 0), false)

val leadingIconLambda: ComposeLambda = ComposeLambda(493886125, IconAndLabelContent(27, 0), false)

val actionIconLambda: ComposeLambda = ComposeLambda(-22794650, IconAndLabelContent(28, 0), false)

/**
 * Draws app_logo with the content description "app_icon" through x4.a_2.a. Its modifier chain is
 * d(j0.o_2.b, 100), then c(..., 1f), then l(..., 20, 0f, 2). The second argument to P is false
 * only when changed is 0.
 */
fun AppIcon(changed: Int, composer: Composer) {
    composer.Z(-215706897)
    if (composer.P(changed and 1, changed != 0)) {
        val contentDescription = "app_icon"
        x4.a_2.a(
            painterResource(app.R.drawable.app_logo, composer),
            contentDescription,
            androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(j0.o_2.b, 100),
                    1f
                ),
                20, 0f, 2
            ),
            null, null, 0f, composer, 440
        )
    } else {
        composer.S()
    }
    // AppIcon keeps nothing in slots, so the IconAndLabelContent stored here carries only changed
    // from this call.
    val last = composer.r()
    if (last != null) {
        last.d = IconAndLabelContent(changed)
    }
}

/**
 * Hosts navigation through S8.e_2.d, with LoginScreen as the start destination and a UiLambdas as
 * the content. dirty starts as 4 or 2 from h(navController), then takes in changed and 256 or 128
 * from f(modifier).
 */
@Suppress("UNCHECKED_CAST")
fun AppNavHost(
    navController: h2.A_2,
    onSetAppUiState: (AppUiState) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.Z(-1407850403)
    var dirty = if (composer.h(navController)) 4 else 2
    dirty = dirty or changed or (if (composer.f(modifier)) 256 else 128)

    // With changed 16 and both checks false, dirty is 2 or 16 or 128 = 146. Its 0x93 bits then
    // equal 146, so the second argument to P is false. With changed 0, dirty is 130 and the
    // argument is true.
    if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = V.i.a
        // Navigator is built only when M() returns the V.i.a marker. After that the stored
        // instance is reused, and this check does not look at navController.
        var storedNavigator = composer.M()
        if (storedNavigator === empty) {
            storedNavigator = Navigator(navController)
            composer.i0(storedNavigator)
        }

        val navigator = storedNavigator as Navigator
        val startDestination = LoginScreen

        // UiLambdas is rebuilt when h() reports either navigator or navController, or when the
        // slot is empty.
        val inputsChanged = composer.h(navigator) or composer.h(navController)
        var uiLambdas = composer.M()
        if (inputsChanged || uiLambdas === empty) {
            // The UiLambdas captures the onSetAppUiState from the pass that built it, because
            // onSetAppUiState is not among the values checked above.
            uiLambdas = UiLambdas(onSetAppUiState, navigator, navController, 0)
            composer.i0(uiLambdas)
        }

        // Only the bits of dirty inside 0x38e reach S8.e_2.d. With h and f both true, dirty 260
        // passes through unchanged, since both 256 and 4 lie in that mask.
        S8.e_2.d(
            navController,
            startDestination,
            modifier,
            null, null, null, null, null, null,
            uiLambdas as Function1<Any?, Unit>,
            composer,
            dirty and 0x38e
        )
    } else {
        composer.S()
    }

    val last = composer.r()
    if (last != null) {
        // This stores the original changed value, not dirty.
        last.d = AppNavHostRestartLambda(navController, onSetAppUiState, modifier, changed)
    }
}

/**
 * Draws the top bar through R.r_2.b from three parts, title, navigation icon and actions, each
 * wrapped by f0.g_2.d under its own key. Its colours are picked by appUiState.topBarStyle.
 */
@Suppress("UNCHECKED_CAST")
fun AppScaffold(
    showSearch: Boolean,
    appUiState: AppUiState,
    navController: h2.A_2,
    onActionClick: (() -> Unit)?,
    composer: Composer,
    changed: Int
) {
    composer.Z(1564861139)
    val dirty = changed or (if (composer.g(showSearch)) 4 else 2) or
        (if (composer.f(appUiState)) 32 else 16) or
        (if (composer.h(navController)) 256 else 128) or
        (if (composer.h(onActionClick)) 2048 else 1024)

    // When g, f and both h calls return false and changed has bit 1 clear, the masked dirty is 2 +
    // 16 + 128 + 1024 = 1170, and the second argument to P is false.
    if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
        val backStack = V.p_2.m(navController.b.h, null, composer, 1)

        // The route comes from the last entry of the back-stack list, so an empty list leaves
        // route null.
        val currentEntry = (backStack.value as List<*>).lastOrNull() as h2.k_2?
        val destination = currentEntry?.l
        val route = if (destination != null) destination.l.e as String? else null

        val empty = V.i.a
        val routeChanged = composer.f(route)
        var storedTopLevel = composer.M()
        // A null route counts as top-level only if some top-level destination also has a null
        // route.
        if (routeChanged || storedTopLevel === empty) {
            // Whether the current route belongs to a top-level destination
            storedTopLevel = Destinations.topLevel.any { it.route == route }
            composer.i0(storedTopLevel)
        }

        val isTopLevel = storedTopLevel as Boolean
        val showBackButton = appUiState.showBackButton
        // An explicit showBackButton overrides the top-level rule, but the button still needs more
        // than one back-stack entry. With showBackButton true and a single entry, backVisible is
        // false.
        val backVisible = (if (showBackButton != null) showBackButton else !isTopLevel) && (backStack.value as List<*>).size > 1
        val showActions = appUiState.showActions
        // A non-null showActions wins; otherwise the actions are visible unless
        // actionsState.hidden is true.
        val actionsVisible = if (showActions != null) showActions else !appUiState.actionsState.hidden

        // Each X call in this function is later matched by a p(false). The two X calls here are
        // closed by the pair of p(false) calls after the repository lookup.
        composer.X(-1168520582)
        val koinScope = p7.a_2.a(composer)
        composer.X(-1633490746)

        val scopeChanged = composer.f(null) or composer.f(koinScope)
        var repository = composer.M()
        // The repository is fetched again from the Koin scope only when f(null) or f(koinScope) is
        // true or the slot is empty. Otherwise the instance in the slot is reused.
        if (scopeChanged || repository === empty) {
            repository = koinScope.a(null, AppStateRepository::class, null)
            composer.i0(repository)
        }
        composer.p(false)
        composer.p(false)

        val repositoryState = V.p_2.l((repository as AppStateRepository).state, null, null, composer, 48, 2)

        // focusRequested and menuExpanded each start as a state holding false. Like
        // focusRequester, each is created only when its slot is empty and then reused on every
        // later pass.
        var storedFocusRequested = composer.M()
        if (storedFocusRequested === empty) {
            storedFocusRequested = V.p_2.v(false)
            composer.i0(storedFocusRequested)
        }
        val focusRequested = storedFocusRequested as MutableState<*>

        var storedMenuExpanded = composer.M()
        if (storedMenuExpanded === empty) {
            storedMenuExpanded = V.p_2.v(false)
            composer.i0(storedMenuExpanded)
        }
        val menuExpanded = storedMenuExpanded as MutableState<*>

        var storedFocusRequester = composer.M()
        if (storedFocusRequester === empty) {
            storedFocusRequester = o0.n_2()
            composer.i0(storedFocusRequester)
        }
        val focusRequester = storedFocusRequester as o0.n_2

        // The value is read before the effect is built and is passed to V.p_2.f beside the effect.
        val isFocusRequested = focusRequested.value as Boolean

        // When g(showSearch) is true and changed has bits 2 and 8 clear, dirty and 14 is 4. When g
        // is false the result is 2, so the stored effect is kept.
        val showSearchChanged = (dirty and 14) == 4
        var focusRequestEffect = composer.M()
        // The effect is rebuilt only when (dirty and 14) is exactly 4. Otherwise the stored
        // FocusRequestEffect, holding the showSearch it was built with, is reused.
        if (showSearchChanged || focusRequestEffect === empty) {
            focusRequestEffect = FocusRequestEffect(showSearch, focusRequester, focusRequested, null)
            composer.i0(focusRequestEffect)
        }
        V.p_2.f(composer, focusRequestEffect as Function2<Any?, Any?, Any?>, isFocusRequested)

        val title = f0.g_2.d(-1780109929, ContentLambdas(5, appUiState), composer)
        val navigationIcon = f0.g_2.d(-918276327, BackButtonContent(backVisible, navController), composer)
        // The same focusRequested and focusRequester objects go to both FocusRequestEffect and
        // TopBarActions, so both work on one state and one requester.
        val actions = f0.g_2.d(
            1190204802,
            TopBarActions(
                appUiState,
                showSearch,
                focusRequester,
                actionsVisible,
                focusRequested,
                menuExpanded,
                repositoryState,
                onActionClick
            ),
            composer
        )

        val colors: K3_2
        // STANDARD takes the scheme's c and a fields for two colours and passes 0L for the other
        // two. Any other style uses scheme.A, plus the q0.r_2.d value held in transparent for the
        // remaining three.
        if (appUiState.topBarStyle == TopBarStyle.STANDARD) {
            composer.X(1208380916)
            val colorScheme = R.I_2.a
            colors = L3.a(
                (composer.j(colorScheme) as G_2).c,
                0L,
                (composer.j(colorScheme) as G_2).a,
                0L,
                composer,
                22
            )
            composer.p(false)
        } else {
            composer.X(1208609355)
            val colorScheme = R.I_2.a
            composer.j(colorScheme)
            val transparent = q0.r_2.d
            val scheme = composer.j(colorScheme) as G_2
            colors = L3.a(scheme.A, transparent, transparent, transparent, composer, 2)
            composer.p(false)
        }

        R.r_2.b(title, null, navigationIcon, actions, 0f, null, colors, composer, 3462)
    } else {
        composer.S()
    }

    val last = composer.r()
    if (last != null) {
        // As in AppNavHost, changed rather than dirty is stored, together with the four arguments
        // of this pass.
        last.d = AppScaffoldRestartLambda(showSearch, appUiState, navController, onActionClick, changed)
    }
}

/**
 * Loads imageUrl through d3.k_2.a, using a painter made from a vector cached in M3.a_2.l.
 * contentScale is never checked. modifier is checked with f only when changed has neither bit 1024
 * nor bit 2048 set.
 */
fun ImageIcon(imageUrl: String?, contentScale: ContentScale?, modifier: Modifier, composer: Composer, changed: Int) {
    composer.Z(-80955328)
    var dirty = if (composer.f(imageUrl)) 4 else 2
    dirty = dirty or changed
    if (changed and 0xC00 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    // With changed 144 and both f calls false, dirty is 2 or 144 or 1024 = 1170, and the second
    // argument to P is false.
    if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
        // Build the fallback "Filled.Image" vector once and cache it
        var imageIcon = M3.a_2.l
        if (imageIcon == null) {
            val builder = w0.e_2(
                "Filled.Image", 24.0f, 24.0f, 24.0f,
                24.0f, 0L, 0, false, 96
            )
            val fill = q0.L_2(q0.r_2.b)
            val path = C6.c_2(2)
            path.j(21.0f, 19.0f)
            path.n(5.0f)
            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.f(5.0f)
            path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.o(14.0f)
            path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.g(14.0f)
            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.c()
            path.j(8.5f, 13.5f)
            path.i(2.5f, 3.01f)
            path.h(14.5f, 12.0f)
            path.i(4.5f, 6.0f)
            path.f(5.0f)
            path.i(3.5f, -4.5f)
            path.c()
            w0.e_2.a(builder, path.a, 0, fill)
            imageIcon = builder.b()
            // Once the vector is stored in M3.a_2.l, every later call skips the builder and reuses
            // this one vector.
            M3.a_2.l = imageIcon
        }
        val painter = w0.b_2.c(imageIcon, composer)
        val flags = dirty shr 3 and 0x380 or (dirty and 0x7e) or 0x49000
        val alignment = j0.c_2.o
        // The loader is obtained from the LocalContext Context on every pass. imageUrl goes into the
        // model as given and may be null.
        val imageLoader = c3.t_2.a(composer.j(LocalContext) as Context)
        val model = e3.a_2(imageUrl, composer.j(d3.s_2.a) as AsyncImageModelEqualityDelegate, imageLoader)

        // A null painter selects d3.i.F; otherwise UiLambdas gets the same painter three times
        // with kind 8. The last flag works out to ((dirty shr 3) and 0x380) or 0x180030. For
        // example, dirty 2052 gives 256, so the call receives 0x180130.
        d3.k_2.a(
            model,
            "",
            modifier,
            if (painter == null && painter == null && painter == null) d3.i.F else UiLambdas(painter, painter, painter, 8),
            null,
            alignment,
            contentScale,
            composer,
            (flags shl 3 and 0x1c00 or (flags and 0x7e) or 0x248000) shr 3 and 0x380 or 0x180030,
            0
        )
    } else {
        composer.S()
    }

    val next = composer.r()
    if (next != null) {
        // This stores the original changed value with kind 0, so ScreenCallLambda calls ImageIcon
        // again with the same imageUrl, contentScale and modifier.
        next.d = ScreenCallLambda(changed, 0, imageUrl, contentScale, modifier)
    }
}
