// Stands in for savedstate's SavedStateRegistry.SavedStateProvider state: writes what it keeps into a Bundle.
package app.saveable

import android.os.Bundle

fun interface BundleWriter {
    fun writeTo(bundle: Bundle)
}
