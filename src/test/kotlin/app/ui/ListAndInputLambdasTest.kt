/*
 * Checks several composable and callback lambdas built by SwitchLambda, chosen by a trailing
 * selector. They cover the date input, lazy row, panel, list and grid contents, image-state
 * painters and cache headers. List-like tests fill a scope, compose it, and check the texts shown
 * and the clicks recorded in clicked; the others call the lambda directly and check what it
 * returns or writes.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import column.LazyListState
import grid.LazyGridState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import panel.LazyPanelState
import panel.LazyPanelState.Section
import runtime.Composer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.TimeZone

class ListAndInputLambdasTest {
    private val clicked = ArrayList<Any?>()
    private val onPrimary: (Any?) -> Any? = { clicked.add("primary $it") }
    private val onSecondary: (Any?) -> Any? = { clicked.add("secondary $it") }

    private fun show(scope: B.j) = Composer.compose { c -> scope.show(c) }

    @Test
    fun dateInputKeepsEveryTextAndReportsOnlyFullDatesOrClearing() {
        // The format parses in UTC, so the expected millis do not depend on the machine's zone.
        val format = SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val text = mutableStateOf("")
        val input = SwitchLambda(format, { it: Any? -> clicked.add(it) }, text, 1)
        // A partial year does not parse, so nothing is reported for it.
        input("03/04/202")
        input("03/04/2025")
        input("")
        // Only the full date and the clearing, as 0, were reported.
        assertEquals(listOf(format.parse("03/04/2025").time, 0L), clicked)
        // The text holds the last input typed, here the empty string.
        assertEquals("", text.value)
    }

    @Test
    fun rowListShowsItsListsThenEachSectionsOwnLists() {
        val scope = B.j()
        // The panel's own two lists come first, then the section's two lists, in order.
        SwitchLambda(LazyPanelState(listOf("a"), listOf("b"), listOf(Section("C", listOf("c"), listOf("d")))), onPrimary, onSecondary, 2)(scope)
        val ui = show(scope)
        assertEquals(listOf("a", "b", "c", "d"), ui.texts())
        ui.click("d")
        // "d" is in the section's second list, so clicking it calls the secondary action.
        assertEquals(listOf("secondary d"), clicked)
    }

    @Test
    fun panelListGivesEachSectionAHeaderAndTreatsMissingListsAsEmpty() {
        val scope = B.j()
        val section = Section("Later", null, listOf("s"))
        SwitchLambda(LazyPanelState(listOf("a"), emptyList(), listOf(section)), onPrimary, onSecondary, 7)(scope)
        // A section's missing first list is shown as empty, and the section gets a header before
        // its items.
        assertEquals(listOf("Text: a", "Header: Later", "Text: s"), show(scope).shown().filter { it.kind != "Item" }.map { "${it.kind}: ${it.text}" })
    }

    @Test
    fun listAddsTheEmptyItemFirstAndGridItemsReachBothActions() {
        val list = B.j()
        SwitchLambda(LazyListState(listOf("x")), { clicked.add("empty") }, onPrimary)(list)
        // The empty-list item is added first, ahead of the state's items.
        assertEquals(listOf("empty_list", "x"), list.items.map { it.key })
        show(list).nodes("Footer").single().onClick!!()
        val grid = C.l_2()
        SwitchLambda(LazyGridState(listOf("g")), onPrimary, onSecondary, 3)(grid)
        // Clicking the grid item calls the primary action; clicking its Action node calls the
        // secondary one.
        show(grid).click("g").click("Action")
        assertEquals(listOf("empty", "primary g", "secondary g"), clicked)
    }

    @Test
    fun imageStatesTakeThePlaceholderFallbackOrErrorPainter() {
        val (placeholder, fallback, error) = listOf(Color.Gray, Color.Blue, Color.Red).map { ColorPainter(it) }
        val transform = SwitchLambda(placeholder, fallback, error, 8)
        assertSame(placeholder, (transform(d3.f_2(null)) as d3.h_2).a)
        // A result whose data is NullRequestData gets the fallback painter, while one with a real
        // address gets the error painter.
        assertSame(fallback, (transform(d3.e_2(null, d3.e_2.Result(coil3.request.NullRequestData))) as d3.h_2).a)
        assertSame(error, (transform(d3.e_2(null, d3.e_2.Result("https://x/a.png"))) as d3.h_2).a)
    }

    @Test
    fun cacheHeadersDropRangeAndCarryTheDigestAsEtagOrIntegrity() {
        fun headers(vararg pairs: String): List<Pair<String, String>> {
            val response = E1.d0_2().apply { m = T6.z_2(T6.z_2.Headers(okhttp3.Headers.headersOf(*pairs))) }
            val digest = MessageDigest.getInstance("SHA-256").apply { update("body".toByteArray()) }
            // Runs selector 5 over the response's headers with a SHA-256 digest of "body" and
            // returns the headers it wrote.
            return F4.c_2().also { SwitchLambda(response, M4.e_2.NONE, digest, 5)(it) }.a
        }
        // The expected digest is the Base64 of SHA-256 over the same "body" bytes.
        val sum = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest("body".toByteArray()))
        // The range header is dropped, and because X-Etag-Is-Integrity is set, the digest replaces
        // the old etag.
        assertEquals(listOf("X-Etag-Is-Integrity" to "true", "etag" to sum), headers("range", "0-1", "etag", "old", "X-Etag-Is-Integrity", "true"))
        // Without that marker the etag is kept and the digest goes into X-Integrity.
        assertEquals(listOf("etag" to "old", "X-Integrity" to sum), headers("etag", "old"))
    }
}
