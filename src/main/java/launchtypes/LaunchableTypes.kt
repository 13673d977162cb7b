package launchtypes

/** Media types of acquisition links that open as a launchable app. */
object LaunchableTypes {
    val mimeTypes = listOf("text/html", "application/xhtml+xml")
}
