/*
 * An outgoing HTTP body built from a string. The text is encoded once, at construction, with the
 * content type's charset, or UTF-8 when none is given. The byte count serves as the content
 * length. toString shows at most 30 characters of the text.
 */
package text.content

import io.ktor.http.charset

import io.ktor.http.ContentType

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.core.toByteArray

import kotlin.text.Charsets

class TextContent(
    val text: String,
    override val contentType: ContentType,
) : OutgoingContent.ByteArrayContent() {

    private val bytes = text.toByteArray(contentType.charset() ?: Charsets.UTF_8)
    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""

}
