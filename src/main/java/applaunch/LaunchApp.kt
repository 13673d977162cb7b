package applaunch

import kotlinx.serialization.Serializable

/** An app in the catalog; an app with an Android package opens in it. Its links are its entry's (acquisition among them). */
@Serializable
data class LaunchApp(val androidPackage: AndroidPackage? = null, val guid: String = "", val links: List<OpdsLink>? = null)
