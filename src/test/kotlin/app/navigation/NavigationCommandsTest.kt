/*
 * Drives Navigator with one-element command flows against a controller that keeps its back stack
 * as a list of routes. The first test shows that a repeated command id is ignored and that
 * lastCommandId tracks the newest handled id. The second test checks the popUpTo and
 * clearBackStack options.
 */
package app.navigation

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationCommandsTest {
    @Test
    fun navigatorPushesOnceIgnoresReplayAndGoesBack() = runBlocking {
        val controller = h2.A_2().apply { graph = mapOf(String::class to null) }
        controller.navigate("Home")
        val navigator = Navigator(controller)
        val toA = NavigateCommand("A", id = 1)
        navigator.collect(flowOf(toA))
        // The same id is sent again, so the back stack stays at Home, A instead of gaining a
        // second A.
        navigator.collect(flowOf(toA))
        assertEquals(listOf("Home", "A"), controller.backStack)
        navigator.collect(flowOf(BackCommand(id = 2)))
        assertEquals(listOf("Home"), controller.backStack)
        assertEquals(2L, navigator.lastCommandId)
    }

    @Test
    fun clearBackStackAndPopUpToOptions() = runBlocking {
        val controller = h2.A_2().apply { graph = mapOf(String::class to null) }
        listOf("Home", "List", "Item").forEach { controller.navigate(it) }
        val navigator = Navigator(controller)
        // The inclusive pop removes both List and Item before Detail is pushed, leaving Home,
        // Detail.
        navigator.collect(flowOf(NavigateCommand("Detail", popUpTo = "List", popUpToInclusive = true)))
        assertEquals(listOf("Home", "Detail"), controller.backStack)
        // clearBackStack empties the whole stack, including Home, so Login is the only entry left.
        navigator.collect(flowOf(NavigateCommand("Login", clearBackStack = true)))
        assertEquals(listOf("Login"), controller.backStack)
    }
}
