// Stands in for compose-ui-graphics' Android IntRect.toAndroidRect (Android only).
package androidx.compose.ui.graphics

import android.graphics.Rect
import androidx.compose.ui.unit.IntRect

fun IntRect.toAndroidRect(): Rect = Rect(left, top, right, bottom)
