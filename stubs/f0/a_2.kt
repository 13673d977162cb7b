// Stands in for an atomic counter.
package f0

typealias a_2 = java.util.concurrent.atomic.AtomicInteger
