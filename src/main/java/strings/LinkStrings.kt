package strings

import app.resources.AppStrings

object LinkStrings {
    val linkRequired = lazy { AppStrings.entry("required") }
    val invalidLink = lazy { AppStrings.entry("invalid_url") }
}
