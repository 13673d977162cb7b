// Stands in for kotlinx-datetime's TimeZone.Companion, whose b is of(zoneId).
package z6

import kotlinx.datetime.TimeZone

object E_2 {
    @JvmStatic fun b(zoneId: String): TimeZone = TimeZone.of(zoneId)
}
