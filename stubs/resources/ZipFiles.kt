// Stands in for okio's internal openZip: a read-only file system over a zip, keeping the entries the predicate accepts.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package resources

import okio.FileSystem
import okio.Path

object ZipFiles {
    fun openZip(zipPath: Path, fileSystem: FileSystem, predicate: (Any?) -> Boolean): FileSystem =
        okio.internal.openZip(zipPath, fileSystem) { predicate(it) }
}
