// Stands in for compose-ui-android's LocalContext: the Android Context the composition runs in.
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper

val LocalContext = runtime.CompositionLocal<Context> { ContextWrapper(null) }
