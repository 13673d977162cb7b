// Stands in for the kotlinx.coroutines Channel that view models send one-off events on (r and send = trySend).
package channels

import kotlinx.coroutines.channels.Channel

class EventChannel<E>(val channel: Channel<E> = Channel(Channel.UNLIMITED)) {
    fun r(event: E) = channel.trySend(event)

    fun send(event: E) = channel.trySend(event)
}
