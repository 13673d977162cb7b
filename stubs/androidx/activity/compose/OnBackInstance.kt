// Stands in for activity-compose's OnBackInstance (AAR only): the channel of back-progress events of one back gesture.
package androidx.activity.compose

import kotlinx.coroutines.channels.Channel

class OnBackInstance {
    val channel = Channel<Any?>(Channel.BUFFERED)
}
