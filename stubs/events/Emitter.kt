// Stands in for an unnamed library event emitter: emits without suspending to a shared flow.
package events

import kotlinx.coroutines.flow.MutableSharedFlow

class Emitter {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

    fun emit(event: Unit) {
        events.tryEmit(event)
    }
}
