// Stands in for okio's FileSystem as the disk cache receives it: the system file system.
package files

open class FileSystem(val delegate: okio.FileSystem)
