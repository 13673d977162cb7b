package strings

import app.resources.AppStrings

object FormStrings {
    fun required() = AppStrings.entry("required")
    val codeRequired = lazy { AppStrings.entry("required") }
}
