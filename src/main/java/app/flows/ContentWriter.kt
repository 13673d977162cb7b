/*
 * Writes a WriteChannelContent body into the WriterScope's channel; any other content fails the
 * cast.
 */
package app.flows

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

/** Writes [content] into the writer's channel. */
class ContentWriter(val content: Any?, val continuation: Any?, val kind: Int) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) {
        (content as OutgoingContent.WriteChannelContent).writeTo(scope.channel)
    }
}
