package applaunch

import kotlinx.serialization.Serializable

/** An app in the catalog; an app with an Android package opens in it. */
@Serializable
data class LaunchApp(val androidPackage: AndroidPackage? = null)
