// Stands in for a mutable collection that items are collected into.
package items

typealias ItemCollector = MutableCollection<Any?>
