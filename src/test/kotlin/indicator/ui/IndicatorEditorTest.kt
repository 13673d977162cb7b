/*
 * Tests IndicatorEditorScreen on a ViewStore. With a loaded Indicator, it shows the fields, and
 * each text edit replaces the store's entity with a copy changed in one field, so the edits add
 * up. With the default empty store, edits are dropped and the state stays NoDataLoadedState.
 */
package indicator.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.v2.runComposeUiTest
import dataload.NoDataLoadedState
import dataload.Success
import dataloadext.dataOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import viewmodel.ViewState
import viewmodel.ViewStore
import world.respect.datalayer.school.model.Indicator

@OptIn(ExperimentalTestApi::class)
class IndicatorEditorTest {
    @Test
    fun eachFieldEditSendsACopyOfTheIndicator() = runComposeUiTest {
        val store = ViewStore(ViewState(Success(Indicator("Users", "Active users", "SELECT 1"))))
        setContent { IndicatorEditorScreen(store) }
        onNode(hasText("SELECT 1")).assertExists()
        onNode(hasSetTextAction() and hasText("Name")).performTextReplacement("Learners")
        // A multi-line query must come back intact, newline included.
        onNode(hasSetTextAction() and hasText("SQL")).performTextReplacement("SELECT 2\nFROM t")
        // Lets recomposition pick up the updated entity before the description edit starts from
        // it.
        waitForIdle()
        onNode(hasSetTextAction() and hasText("Description")).performTextReplacement("All")
        assertEquals(Indicator("Learners", "All", "SELECT 2\nFROM t"), store.uiState.value.entity.dataOrNull())
    }

    @Test
    fun withoutDataFieldsAreEmptyAndEditsAreDropped() = runComposeUiTest {
        // A ViewStore built without arguments starts with no data loaded.
        val store = ViewStore()
        setContent { IndicatorEditorScreen(store) }
        onNode(hasSetTextAction() and hasText("Name")).performTextReplacement("Learners")
        waitForIdle()
        // The dropped edit leaves the state unchanged and the field empty.
        assertTrue(store.uiState.value.entity is NoDataLoadedState)
        onNode(hasText("Learners")).assertDoesNotExist()
    }
}
