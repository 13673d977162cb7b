package applaunch

import io.ktor.http.Url

/** The app the launcher route (an object, so it names none) opens: the entry an app's publication links to; null opens the school's first app. */
class LaunchTarget {
    var url: Url? = null
}
