/*
 * Forwards calls to Android platform methods on menu items, views, view configurations, contexts
 * and icons, and converts between kotlinx.datetime and java.time values through the wrapped fields
 * and zone objects that the file-level suppression makes reachable. Each wrapper holds no state
 * and adds nothing to the call it forwards, so its behavior and API-level requirements are those
 * of the platform method it calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR")

package app.cache

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillId


import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.OverloadMarker
import kotlinx.datetime.TimeZone

/**
 * youShallNotPass is never read; it only gives this overload a signature distinct from other
 * startOfDayIn functions.
 */
public fun LocalDate.startOfDayIn(timeZone: TimeZone, youShallNotPass: OverloadMarker): kotlin.time.Instant {
    // The zone's rules resolve the start of day, so it is not always midnight when a transition
    // skips that hour.
    val instant = value.atStartOfDay(timeZone.zoneId).toInstant()
    // Seconds and nanoseconds are copied separately, so an instant at epoch second 86400 with 0
    // nanos becomes fromEpochSeconds(86400, 0).
    return kotlin.time.Instant.fromEpochSeconds(instant.epochSecond, instant.nano)
}

public fun createAdaptiveIcon(bitmap: Bitmap): Icon {
    return Icon.createWithAdaptiveBitmap(bitmap)
}

public fun getAutofillId(view: View): AutofillId? {
    return view.getAutofillId()
}

public fun getHorizontalScrollFactor(configuration: ViewConfiguration): Float {
    return configuration.getScaledHorizontalScrollFactor()
}

public fun getVerticalScrollFactor(configuration: ViewConfiguration): Float {
    return configuration.getScaledVerticalScrollFactor()
}

public fun setAlphabeticShortcut(receiver: MenuItem, alphaChar: Char, alphaModifiers: Int) {
    receiver.setAlphabeticShortcut(alphaChar, alphaModifiers)
}

public fun setContentDescription(
    receiver: MenuItem, sequence: CharSequence?) {
    receiver.setContentDescription(sequence)
}

public fun setIconTintList(receiver: MenuItem, list: ColorStateList?) {
    receiver.setIconTintList(list)
}

public fun setIconTintMode(receiver: MenuItem, mode: PorterDuff.Mode?) {
    receiver.setIconTintMode(mode)
}

public fun setNumericShortcut(receiver: MenuItem, numericChar: Char, numericModifiers: Int) {
    receiver.setNumericShortcut(numericChar, numericModifiers)
}

public fun setTooltipText(receiver: MenuItem, sequence: CharSequence?) {
    receiver.setTooltipText(sequence)
}

public fun startForegroundService(context: Context, intent: Intent) {
    context.startForegroundService(intent)
}

public fun kotlin.time.Instant.toLocalDateTimeIn(timeZone: TimeZone): kotlinx.datetime.LocalDateTime {
    try {
        // Values outside the Instant or LocalDateTime range throw DateTimeException, which is
        // rethrown as DateTimeArithmeticException.
        val instant = Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
        // The zone's offset at this instant decides the wall-clock fields.
        val time = LocalDateTime.ofInstant(instant, timeZone.zoneId)
        return kotlinx.datetime.LocalDateTime(time)
    } catch (e: DateTimeException) {
        // The original exception is kept as the cause.
        throw DateTimeArithmeticException(e)
    }
}
