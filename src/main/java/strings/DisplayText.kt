package strings

import java.util.Locale

/** The text in the default locale's language, else the first one given. */
fun displayText(text: Map<String, String>): String =
    text[Locale.getDefault().language] ?: text.values.firstOrNull() ?: ""
