// Stands in for ktor's body content as the merged code reads it: kind 0 a channel, otherwise an InputStream.
package content

class ChannelContent(val kind: Int, val body: Any?)
