package app.di.modules

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import org.junit.Assert.assertEquals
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
}
