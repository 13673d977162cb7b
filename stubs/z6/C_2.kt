// Stands in for kotlinx-datetime's Month under its short name.
package z6

typealias C_2 = kotlinx.datetime.Month
