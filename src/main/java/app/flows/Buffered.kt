package app.flows

import app.producers.Producer
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow

/** The items a producer sends, buffered. */
fun Buffered(producer: Producer): t6.j = channelFlow(producer).buffer()
