// Stand-in for kotlinx-datetime's LocalDate under a short name.
package dates

typealias CalendarDate = kotlinx.datetime.LocalDate
