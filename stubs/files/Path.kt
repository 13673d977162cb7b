// Stands in for okio's Path: resolve and toFile.
package files

class Path(val path: okio.Path) {
    fun resolve(child: String) = Path(path.resolve(child))
    fun toFile() = path.toFile()
}
