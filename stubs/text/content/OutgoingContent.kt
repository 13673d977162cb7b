// Stand-in for ktor's OutgoingContent: its byte-array kind, the one a class outside ktor may extend.
package text.content

typealias OutgoingContent = io.ktor.http.content.OutgoingContent.ByteArrayContent
