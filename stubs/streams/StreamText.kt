// Stand-in for the Kotlin standard library's writing of text to a stream.
package streams

import java.io.OutputStream
import java.nio.charset.Charset

object StreamText {
    fun write(out: OutputStream, text: String, charset: Charset) = out.write(text.toByteArray(charset))
}
