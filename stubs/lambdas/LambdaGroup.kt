// Stands in for okio's merged lambdas; kind 11 keeps zip entries that are not class files.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lambdas

import okio.internal.ZipEntry

class LambdaGroup(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = !(entry as ZipEntry).canonicalPath.name.endsWith(".class", ignoreCase = true)
}
