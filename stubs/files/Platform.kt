// Stands in for okio's platform defaults: the system file system and the temporary directory.
package files

import okio.FileSystem.Companion.SYSTEM_TEMPORARY_DIRECTORY

object Platform {
    @JvmField val fileSystem = FileSystem(okio.FileSystem.SYSTEM)
    @JvmField val directories = Path(SYSTEM_TEMPORARY_DIRECTORY)
}
