// Stand-in for kotlin.time.Instant under a short name.
package timekit

typealias Moment = kotlin.time.Instant
