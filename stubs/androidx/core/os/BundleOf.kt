// Stands in for core-ktx's bundleOf (AAR only): a Bundle of the given pairs.
package androidx.core.os

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, String?>): Bundle = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }
