// Stands in for kotlinx-datetime's LocalDate under its short name.
package z6

typealias u_2 = kotlinx.datetime.LocalDate
