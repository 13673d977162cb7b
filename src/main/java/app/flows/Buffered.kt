package app.flows

import app.producers.Producer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow

/** The items a producer sends, buffered. */
fun Buffered(producer: Producer): Flow<Any?> = channelFlow(producer).buffer()
