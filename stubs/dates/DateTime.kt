// Stand-in for kotlinx-datetime's LocalDateTime under a short name.
package dates

typealias DateTime = kotlinx.datetime.LocalDateTime
