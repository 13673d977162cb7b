// Stands in for Ktor's OutgoingContent.WriteChannelContent.
package B5

typealias d_2 = io.ktor.http.content.OutgoingContent.WriteChannelContent
