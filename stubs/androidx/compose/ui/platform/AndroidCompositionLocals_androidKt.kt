// Stands in for compose-ui-android's AndroidCompositionLocals file class, whose b is LocalContext.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
