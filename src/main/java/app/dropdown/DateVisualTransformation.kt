/*
 * Puts a slash after the second and fourth characters when more follow, and maps cursor offsets
 * between the raw and shown text.
 */
package app.dropdown

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the digits ddMMyyyy as dd/MM/yyyy. */
class DateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        text.text.forEachIndexed { index, ch ->
            out.append(ch)
            // No trailing slash: "12" stays "12", while "123" shows as "12/3".
            if ((index == 1 || index == 3) && index < text.length - 1) out.append('/')
        }
        val mapping = object : OffsetMapping {
            // Each slash passed adds one: offset 3 in "12345" maps to 4 in "12/34/5".
            override fun originalToTransformed(offset: Int) = offset + (if (offset > 1 && text.length > 2) 1 else 0) + (if (offset > 3 && text.length > 4) 1 else 0)
            // Clamped to the raw length: shown offset 7 in "12/34/5" maps back to 5.
            override fun transformedToOriginal(offset: Int) = (offset - (if (offset > 2) 1 else 0) - (if (offset > 5) 1 else 0)).coerceIn(0, text.length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
