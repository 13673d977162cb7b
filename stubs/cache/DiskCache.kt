// Stands in for coil's disk cache as made with a size, file system and directory.
package cache

import files.FileSystem
import files.Path

class DiskCache(maxSize: Long, fileSystem: FileSystem, directory: Path) :
    coil3.disk.DiskCache by coil3.disk.DiskCache.Builder()
        .directory(directory.path).fileSystem(fileSystem.delegate).maxSizeBytes(maxSize).build()
