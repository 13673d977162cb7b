/*
 * A serializable holder of the package name an app opens in.
 */
package applaunch

import kotlinx.serialization.Serializable

@Serializable
data class AndroidPackage(val packageName: String)
