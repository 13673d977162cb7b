// Stands in for okio's ResourceFileSystem (internal): the class loader whose roots it reads and the system file system.
package resources

import okio.FileSystem
import okio.Path.Companion.toPath

class ClasspathFileSystem(val classLoader: ClassLoader, val systemFileSystem: FileSystem = FileSystem.SYSTEM) {
    companion object {
        val ROOT = "/".toPath()
    }
}
