/*
 * Shows the icon and label composables in two ways. One is a Compose UI test with real semantics;
 * the other is the test Composer calling IconAndLabelContent for kinds 24 to 28 and then the
 * calendar icon lambda. Both check the content descriptions and the label text, so the two paths
 * agree on the strings.
 */
package app.di.modules

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import app.dropdown.calendarIconLambda
import app.ui.icons.leadingIcon
import org.junit.Assert.assertEquals
import runtime.Composer
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class IconAndLabelContentTest {
    @Test
    fun valuesShowTheirIconsWithTheProjectStrings() = runComposeUiTest {
        setContent {
            Column {
                backIconContent()
                actionLabelContent()
                actionIconPlainContent()
                leadingIconContent()
                actionIconContent()
                calendarIconContent()
            }
        }
        onNodeWithContentDescription("back").assertExists()
        onNodeWithText("action").assertExists()
        onNodeWithContentDescription("date").assertExists()
        // the label is text; of the icons only actionIconContent carries "action"
        assertEquals(1, onAllNodesWithContentDescription("action").fetchSemanticsNodes().size)
    }

    @Test
    fun compiledKindsShowTheSameIconsAndStrings() {
        // Composes kinds 24–28 in order and then the calendar lambda, which yields five Icon nodes
        // and one text.
        val shown = Composer.compose { c -> (24..28).forEach { IconAndLabelContent(it, 0)(c, 0) }; c.content(calendarIconLambda) }
        val icons = shown.nodes("Icon")
        // The second icon has no description and the third an empty one. Only the fourth carries
        // "action", and "date" belongs to the calendar icon.
        assertEquals(listOf("back", null, "", "action", "date"), icons.map { it.text })
        // Checks the images at positions 0, 2 and 4: the back arrow, leadingIcon and the calendar.
        assertEquals(listOf(Icons.AutoMirrored.Outlined.ArrowBack, leadingIcon, Icons.Filled.CalendarToday), icons.map { it.attrs["icon"] }.slice(listOf(0, 2, 4)))
        assertEquals(listOf("action"), shown.texts())
    }
}
