// Stands in for the atomic int counter of the paging library's internals.
package atomics

class Counter(initial: Int) {
    private val value = java.util.concurrent.atomic.AtomicInteger(initial)
    fun isZero(): Boolean = value.get() == 0
    fun increment() = value.incrementAndGet()
}
