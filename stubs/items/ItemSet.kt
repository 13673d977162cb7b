// Stands in for Compose's scatter set of observed reads.
package items

typealias ItemSet = HashSet<Any?>
