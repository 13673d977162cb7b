// Stands in for Compose's FontFamilyResolver: resolves a typeface request to a state.
package fonts

import androidx.compose.runtime.State

fun interface RequestHandler {
    fun resolve(request: RequestData): State<Any?>
}
