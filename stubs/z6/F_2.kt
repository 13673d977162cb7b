// Stands in for kotlinx-datetime's TimeZone under its short name.
package z6

typealias F_2 = kotlinx.datetime.TimeZone
