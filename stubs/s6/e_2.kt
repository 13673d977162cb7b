// Stands in for a coroutine signal that p() raises (a conflated channel of Unit).
package s6

import kotlinx.coroutines.channels.Channel

class e_2 {
    val signals = Channel<Unit>(Channel.CONFLATED)

    fun p(value: Unit) {
        signals.trySend(value)
    }
}
