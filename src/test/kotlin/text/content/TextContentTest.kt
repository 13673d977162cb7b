/*
 * Checks that TextContent encodes its text once, in the charset its content type names, and in
 * UTF-8 when none is named.
 */
package text.content

import io.ktor.http.ContentType
import io.ktor.http.withCharset
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TextContentTest {
    @Test
    fun encodesOnceInTheContentTypesCharsetWithUtf8ByDefault() {
        val latin = TextContent("café", ContentType.Text.Plain.withCharset(Charsets.ISO_8859_1))
        assertArrayEquals("café".toByteArray(Charsets.ISO_8859_1), latin.bytes())
        // In ISO-8859-1 "é" is one byte, so the four characters give 4 bytes.
        assertEquals(4L, latin.contentLength)
        assertSame(latin.bytes(), latin.bytes())

        val json = TextContent("café", ContentType.Application.Json)
        // Application.Json names no charset, so UTF-8 is used and "é" takes two bytes: 5 in all.
        assertEquals(5L, json.contentLength)
        assertEquals("café", json.bytes().decodeToString())
    }
}
