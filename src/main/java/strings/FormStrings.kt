/*
 * Required-field strings from the service locator, one fetched on each call and one cached lazily.
 */
package strings

import app.di.ServiceLocator
import i7.r_2

object FormStrings {
    fun required(): r_2 = ServiceLocator.getRequiredString()
    val codeRequired: Lazy<r_2> = lazy { ServiceLocator.getRequiredString() }
}
