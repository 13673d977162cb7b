// Stands in for kotlinx-io's InputStream.asSource under the name the merged code calls.
package streams

import java.io.InputStream
import kotlinx.io.RawSource
import kotlinx.io.asSource

object Sources {
    fun asSource(stream: InputStream): RawSource = stream.asSource()
}
