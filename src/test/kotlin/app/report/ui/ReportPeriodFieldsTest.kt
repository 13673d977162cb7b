/*
 * Drives two period inputs through the Compose UI test runtime and records every callback they
 * fire into a list, so each test checks the exact sequence of reports. The custom-period picker
 * should report only text that parses as an integer, paired with the currently selected unit. The
 * date-range fields should show the given end date as day/month/year and report a typed start
 * together with the unchanged end.
 */
package app.report.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.v2.runComposeUiTest
import app.report.model.CustomPeriod
import app.report.model.DateRange
import app.report.model.PeriodUnit
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ReportPeriodFieldsTest {
    @Test
    fun customPeriodSendsOnlyParsableNumbersWithTheUnit() = runComposeUiTest {
        val sent = mutableListOf<Pair<Int, PeriodUnit>>()
        setContent { CustomPeriodPicker(CustomPeriod(1, PeriodUnit.DAYS)) { value, unit -> sent += value to unit } }
        val period = onNode(hasText("period"))
        period.performTextReplacement("12")
        // "x" does not parse, so no callback fires and the list still holds the single pair from
        // "12".
        period.performTextReplacement("x")
        assertEquals(listOf(12 to PeriodUnit.DAYS), sent)
        // A unit chosen while the text doesn't parse is kept for the next number.
        onNode(hasText("unit")).performClick()
        // The popup-ancestor filter picks the dropdown's menu item rather than any other node
        // showing the same text.
        onNode(hasText("WEEKS") and hasAnyAncestor(isPopup())).performClick()
        period.performTextReplacement("3")
        assertEquals(listOf(12 to PeriodUnit.DAYS, 3 to PeriodUnit.WEEKS), sent)
    }

    @Test
    fun dateRangeShowsTheDatesAndATypedStartKeepsTheEnd() = runComposeUiTest {
        val zone = ZoneId.systemDefault()
        // The end is computed in the system default zone, the same zone the expected typed start
        // uses below.
        val end = LocalDate.of(2024, 4, 30).atStartOfDay(zone).toInstant().toEpochMilli()
        val sent = mutableListOf<Pair<Long, Long>>()
        setContent { DateRangeFields(DateRange(0, end)) { start, newEnd -> sent += start to newEnd } }
        onNode(hasText("30/04/2024")).assertExists()
        onNode(hasText("indicator")).performTextReplacement("05/03/2024")
        val start = LocalDate.of(2024, 3, 5).atStartOfDay(zone).toInstant().toEpochMilli()
        // Clearing the end sends 0, no date.
        onNode(hasText("indicator_detail")).performTextClearance()
        // The second pair's start is 0, the start of the DateRange the content was given, not the
        // one typed earlier, because the recorded callbacks never feed back into the content.
        assertEquals(listOf(start to end, 0L to 0L), sent)
    }
}
