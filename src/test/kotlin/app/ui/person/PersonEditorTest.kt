/*
 * Tests the person editor. PersonRoute on a PersonStore shows the loaded names in text fields, and
 * each edit puts a changed copy of the Person into the store's uiState. PersonContent disables the
 * first-name field when the data comes from Placeholder or nothing is loaded. PersonFieldUpdater
 * turns a field index and a new text into a copied Person, or drops the edit when there is no
 * person.
 */
package app.ui.person

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.v2.runComposeUiTest
import dataload.NoDataLoadedState
import dataload.Placeholder
import dataload.Success
import kotlinx.datetime.Instant
import loadstate.dataOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import world.respect.datalayer.school.model.Person

@OptIn(ExperimentalTestApi::class)
class PersonEditorTest {
    /**
     * A fixed time keeps the copies compared below equal in every field except the edited one.
     */
    private val time = Instant.fromEpochMilliseconds(0)
    private val grace = Person(guid = "p1", firstName = "Grace", lastName = "Hopper", lastModified = time, stored = time)

    @Test
    fun showsLoadedFirstNameAndTypingSendsTheRenamedPerson() = runComposeUiTest {
        // A Success with source "http" counts as real data, so the fields are enabled, unlike the
        // Placeholder case below.
        val store = PersonStore(PersonState(Success(grace, source = "http")))
        setContent { PersonRoute(store) }
        // Matches the editable node labelled "First", not just any node with that text.
        val first = onNode(hasSetTextAction() and hasText("First"))
        first.assertIsEnabled()
        onNode(hasText("Grace")).assertExists()
        first.performTextReplacement("Ada")
        // The store already holds the renamed person before waitForIdle. The UI only shows "Ada"
        // after recomposition, which is why the wait comes next.
        assertEquals(grace.copy(firstName = "Ada"), store.uiState.value.person.dataOrNull())
        waitForIdle()
        onNode(hasText("Ada")).assertExists()
        // The loaded last name is editable too.
        onNode(hasSetTextAction() and hasText("Second")).performTextReplacement("Murray")
        // The last-name edit starts from the already renamed person, so both changes are kept.
        assertEquals(grace.copy(firstName = "Ada", lastName = "Murray"), store.uiState.value.person.dataOrNull())
    }

    @Test
    fun placeholderSourceKeepsTheFirstNameDisabled() = runComposeUiTest {
        // PersonContent gets the state directly, and an edit callback that ignores edits.
        setContent { PersonContent(PersonState(Success(grace, source = Placeholder))) {} }
        onNode(hasText("Grace")).assertExists()
        onNode(hasText("First")).assertIsNotEnabled()
    }

    @Test
    fun noDataShowsEmptyDisabledFields() = runComposeUiTest {
        // With no data loaded, the fields are disabled and show no name.
        setContent { PersonContent(PersonState(NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))) {} }
        onNode(hasText("First")).assertIsNotEnabled()
        onNode(hasText("Grace")).assertDoesNotExist()
    }

    @Test
    fun updaterChangesLastNameForOtherIndexesAndDropsEditsWithoutPerson() {
        var sent: Person? = null
        // Index 1 sets lastName on a copy of the person.
        PersonFieldUpdater(1, grace) { sent = it }("Murray")
        assertEquals(grace.copy(lastName = "Murray"), sent)
        sent = null
        // Without a person, the callback is never called.
        PersonFieldUpdater(0, null) { sent = it }("Ada")
        assertNull(sent)
    }
}
