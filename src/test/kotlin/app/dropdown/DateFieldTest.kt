/*
 * Renders DateField through the test Composer with a UTC zone and checks both ways a date reaches
 * the callback: typed text and the picker dialog. Every value the field sends is appended to sent,
 * so each test drives the rendered nodes and then asserts on that list.
 */
package app.dropdown

import H.f0_2
import H.g0_2
import androidx.compose.ui.Modifier
import lambdas.ComposeLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.Composer
import java.time.LocalDate
import java.time.ZoneOffset

class DateFieldTest {
    private val sent = ArrayList<Long>()
    /**
     * The label shows the text "Start", and the tests pass the same text to type() when entering
     * into the field.
     */
    private val label = ComposeLambda(1, { c: Any?, _: Any? -> (c as Composer).show("Text", "Start") }, false)

    private fun field(millis: Long) = Composer.compose { c ->
        DateField(millis, label, "UTC", Modifier, true, { sent.add(it) }, { _, _ -> }, g0_2(3, 123), f0_2.a, c, 0)
    }

    /**
     * Gives the epoch millis of midnight UTC on the given day. For example, utc(2024, 2, 1) is 1
     * February 2024, and the field renders it day first as 01/02/2024.
     */
    private fun utc(y: Int, m: Int, d: Int) = LocalDate.of(y, m, d).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

    @Test
    fun showsTheDateAndSendsTypedDatesOfTenCharacters() {
        val ui = field(utc(2024, 2, 1))
        assertEquals("01/02/2024", ui.nodes("TextField").single().text)
        assertEquals(1, (ui.nodes("TextField").single().onValueChange as app.ui.SwitchLambda).kind)

        // Nine characters is one short of a full dd/MM/yyyy date, so nothing is sent yet, but the
        // partial text stays in the field.
        ui.type("Start", "03/04/202")
        assertEquals(emptyList<Long>(), sent)
        assertEquals("03/04/202", ui.nodes("TextField").single().text)

        ui.type("Start", "03/04/2025")
        assertEquals(listOf(utc(2025, 4, 3)), sent)
    }

    @Test
    fun clearedInputSendsZero() {
        // A value of zero millis shows as empty text, and clearing the field sends 0 back.
        field(0L).also { assertEquals("", it.nodes("TextField").single().text) }.type("Start", "")
        assertEquals(listOf(0L), sent)
    }

    @Test
    fun pickerDialogSendsThePickedDateAndCloses() {
        val ui = field(0L)
        // The dialog only exists after a recompose, so each click that changes state is followed
        // by recompose before the next lookup.
        ui.shown().first { it.attrs["role"] == "open" }.onClick!!()
        ui.recompose()
        // The picker takes the selection as the epoch milli count in string form.
        ui.nodes("DatePicker").single().onValueChange!!(utc(2024, 5, 6).toString())
        ui.shown().first { it.attrs["role"] == "confirm" }.onClick!!()
        ui.recompose()
        assertEquals(listOf(utc(2024, 5, 6)), sent)
        assertEquals(emptyList<Any>(), ui.nodes("Dialog"))
    }
}
