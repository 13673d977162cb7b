// Stand-in for kotlinx-datetime's TimeZone under a short name.
package dates

typealias Zone = kotlinx.datetime.TimeZone
