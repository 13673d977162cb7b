/*
 * Checks two groups of platform helpers under Robolectric: kotlinx-datetime conversions and
 * Android view wrappers. The first test finds the first instant of a day whose midnight a zone
 * skipped, reads that instant back as local time, and expects an instant far out of range to raise
 * DateTimeArithmeticException. The second test resolves a child view's parent and reads a scroll
 * factor from the view configuration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR")

package app.cache

import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.OverloadMarker
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class PlatformHelpersRobolectricTest {
    @Test
    fun startOfDaySkipsAMidnightGapAndInstantsReadAsLocalTime() {
        val saoPaulo = TimeZone.of("America/Sao_Paulo")
        // Clocks went from 00:00 to 01:00 there on 4 November 2018.
        val start = LocalDate(2018, 11, 4).startOfDayIn(saoPaulo, OverloadMarker.INSTANCE)
        assertEquals(LocalDateTime(2018, 11, 4, 1, 0), start.toLocalDateTimeIn(saoPaulo))
        // After the jump the zone is two hours behind UTC, so 01:00 local is 03:00Z.
        assertEquals(Instant.parse("2018-11-04T03:00:00Z"), start)
        try {
            // Long.MAX_VALUE / 2 seconds is far past the years a LocalDateTime can hold, so the
            // conversion must throw. If it returns, the AssertionError fails the test.
            Instant.fromEpochSeconds(Long.MAX_VALUE / 2).toLocalDateTimeIn(saoPaulo)
            throw AssertionError("out of range")
        } catch (expected: DateTimeArithmeticException) {
        }
    }

    @Test
    fun viewParentAndApi26Wrappers() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val parent = FrameLayout(context)
        val child = FrameLayout(context).also { parent.addView(it) }
        assertSame(parent, ViewParentGetter.GET_PARENT(child))
        // The exact factor comes from the configuration Robolectric supplies, so only its sign is
        // checked.
        assertTrue(getVerticalScrollFactor(ViewConfiguration.get(context)) > 0f)
    }
}
