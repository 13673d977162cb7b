/*
 * Composes form widgets with the test Composer and asserts on the nodes, texts and callbacks they
 * produce. Each test builds one widget and drives it by clicking, typing or recomposing; picks and
 * dismissals land in got. The remaining tests cover paged list items, whether createPager keeps
 * its pager across recompositions, resolveUiText on a supported and an unsupported text, and two
 * padding modifiers.
 */
package app.dropdown

import H.f0_2
import H.g0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.datetime.LocalDate
import lambdas.ComposeLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import runtime.Composer
import sheets.SheetSource
import uitext.DynamicText

class ComposeFormsTest {
    /**
     * JUnit creates an instance per test, so got starts empty in every test.
     */
    private val got = ArrayList<Any?>()
    /**
     * A composable lambda that shows a single Text node holding s.
     */
    private fun text(s: String) = ComposeLambda(0, { c: Any?, _: Any? -> (c as Composer).show("Text", s) }, false)

    @Test
    fun showIconShowsTheIcon() {
        assertEquals(listOf("i"), Composer.compose { c -> ShowIcon(0, c, text("i"), Modifier) }.nodes("Icon").single().texts())
    }

    @Test
    fun optionDropdownOpensAndPicksAnOption() {
        val ui = Composer.compose { c ->
            OptionDropdown("Day", DynamicText("Unit"), arrayListOf("Day", "Week"), { got.add(it) }, Modifier, true,
                OptionItemFactory(0), true, { _, _ -> true }, c, 0)
        }
        assertEquals(listOf("Day"), ui.nodes("TextField").map { it.text })
        ui.nodes("DropdownBox").single().onClick!!()
        // The click only changes state; recompose is needed to show the items before one is
        // clicked.
        ui.recompose().click("Week")
        assertEquals(listOf<Any?>("Week"), got)
        // Picking closes the menu, so no items remain.
        assertEquals(emptyList<Any>(), ui.nodes("DropdownItem"))
    }

    @Test
    fun dropdownItemsClickReachesTheirOwnItem() {
        val open = mutableStateOf(true)
        val ui = Composer.compose { c -> DropdownItemsContent(arrayListOf("a", "b"), { got.add(it) }, OptionItemFactory(0), 0, open).g(null, c, 0) }
        assertEquals(listOf("a", "b"), ui.nodes("DropdownItem").flatMap { it.texts() })
        ui.click("b")
        assertEquals(listOf<Any?>("b"), got)
        // Clicking an item also sets the shared open state to false.
        assertEquals(false, open.value)
    }

    @Test
    fun bottomSheetListsItemsAndClosesOnPick() {
        val ui = Composer.compose { c -> BottomSheet(object : SheetSource {}, null, null, listOf("a", "b"), { got.add(it) }, c, 0, 10) }
        ui.nodes("Button").single().onClick!!()
        // The button opens the sheet; after a pick the sheet is gone.
        ui.recompose().click("b")
        assertEquals(listOf<Any?>("b"), got)
        assertEquals(emptyList<Any>(), ui.nodes("Sheet"))
    }

    @Test
    fun datePickerFieldShowsDigitsAndSendsEightDigitDates() {
        val ui = Composer.compose { c ->
            DatePickerField(LocalDate(2024, 2, 1), text("Birthday"), Modifier, true, { got.add(it) }, { _, _ -> }, g0_2(3, 123), f0_2.a, c, 0)
        }
        // 1 February 2024 is shown as day, month and year digits with no separators.
        assertEquals("01022024", ui.nodes("TextField").single().text)
        // Seven digits make no complete date, so nothing is sent for them.
        ui.type("Birthday", "0304202")
        ui.type("Birthday", "03/04/2025")
        // Only the full entry produced a value, read day first as 3 April 2025.
        assertEquals(listOf<Any?>(LocalDate(2025, 4, 3)), got)
    }

    @Test
    fun nameAvatarShowsTheInitialOnTheNamesColour() {
        val ui = Composer.compose { c -> NameAvatar("  ab", null, 1f, c, 0) }
        // Leading blanks are skipped and the letter is upper-cased.
        assertEquals(listOf("A"), ui.texts())
        // The expected colour uses the String.hashCode formula over the whole name, including its
        // spaces. The low byte is forced to 0xff, and bits 24–31, 16–23 and 8–15 become the three
        // channels.
        val hash = "  ab".fold(0) { h, ch -> 31 * h + ch.code } or 0xff
        assertEquals(q0.G_2.e(hash shr 24 and 0xff, hash shr 16 and 0xff, hash shr 8 and 0xff), (ui.nodes("Canvas").single().attrs["drawn"] as List<*>).map { (it as Pair<*, *>).second }.single().let { (it as List<*>)[0] })
    }

    @Test
    fun optionsDialogPicksAndDismisses() {
        val ui = Composer.compose { c -> OptionsDialog(listOf("x", DynamicText("y")), { got.add(it) }, { got.add("dismiss") }, c, 0) }
        assertEquals(listOf("x", "y"), ui.texts())
        ui.click("x")
        // Picking reports the option and then dismisses.
        assertEquals(listOf<Any?>("x", "dismiss"), got)
    }

    @Test
    fun pagedItemsAddOneKeyedItemPerLoadedItem() {
        val list = B.j()
        list.PagedItems(n2.b_2(ItemSnapshotList(0, 0, listOf("x", "y"))), { i, item -> "$i:$item" }, null,
            ComposeLambda(0, { _: Any?, item: Any?, c: Any?, _: Any? -> (c as Composer).show("Text", item as String) }, false))
        // Each key joins the item's index and value, for example "0:x".
        assertEquals(listOf("0:x", "1:y"), list.items.map { it.key })
        assertEquals(listOf("x", "y"), Composer.compose { c -> list.show(c) }.texts())
    }

    @Test
    fun createPagerKeepsItsPagerForTheSameFactory() {
        val source = object : PagingSource<Int, String>() {
            override fun getRefreshKey(state: PagingState<Int, String>) = null
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> = LoadResult.Page(emptyList(), null, null)
        }
        // A var, so later recompositions of the composed lambda read whichever factory is current.
        var factory = paging.IPagingSourceFactory { source }
        val pagers = ArrayList<Any>()
        val ui = Composer.compose { c -> pagers.add(createPager(factory, c)) }
        ui.recompose()
        factory = paging.IPagingSourceFactory { source }
        ui.recompose()
        // The initial composition and one recompose with the same factory share a pager; a new
        // factory instance produces a new pager.
        assertSame(pagers[0], pagers[1])
        assertNotSame(pagers[1], pagers[2])
    }

    /**
     * The test passes only if the second call throws, after the first assertion has held.
     */
    @Test(expected = NoWhenBranchMatchedException::class)
    fun resolveUiTextGivesDynamicTextAndThrowsOnOthers() {
        Composer.compose { c ->
            assertEquals("Hi", resolveUiText(DynamicText("Hi"), c))
            resolveUiText(object : b7.l_2() {}, c)
        }
    }

    @Test
    fun paddingHelpersPadByTheirDefaults() {
        assertEquals(Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp), Modifier.defaultItemPadding(0f, 2))
        // 4f sets the top to 4 dp, while the other sides keep 16 dp and 8 dp.
        assertEquals(Modifier.padding(16.dp, 4.dp, 16.dp, 8.dp), Modifier.defaultItemPadding(4f, 0))
        assertEquals(Modifier.padding(0.dp, 8.dp), Modifier.addSmallPadding())
    }
}
