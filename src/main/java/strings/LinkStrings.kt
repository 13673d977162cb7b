/*
 * Link error strings that are fetched lazily on first use. Each cast throws if the value looked up
 * is not an r_2.
 */
package strings

import app.di.ServiceLocator
import app.di.StringResources2
import i7.r_2

object LinkStrings {
    val linkRequired: Lazy<r_2> = lazy { ServiceLocator.dependency7.value as r_2 }
    val invalidLink: Lazy<r_2> = lazy { StringResources2.stringKeysE8.value as r_2 }
}
