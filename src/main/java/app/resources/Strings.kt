/*
 * Fetches the shared required and generic error strings from ServiceLocator.
 */
package app.resources

import app.di.ServiceLocator
import i7.r_2

object Strings {
    fun required(): r_2 = ServiceLocator.getRequiredString()
    fun genericError(): r_2 = ServiceLocator.getSomethingWentWrongString()
}
