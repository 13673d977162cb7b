// Stand-in for Compose's AndroidPlatformTextInputSession: a text input session of a view, bound to a scope.
package app.ui.actions

import kotlinx.coroutines.CoroutineScope

class PlatformInputSession(val view: FocusHost, val textInputService: Any?, val coroutineScope: CoroutineScope)
