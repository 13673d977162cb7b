package app.cache.storage

import java.io.File

/** Keeps cached bodies as files under storageDir. */
class HttpFileStore private constructor(val storageDir: File) {
    companion object {
        fun create(storageDirPath: String) = HttpFileStore(File(storageDirPath))
    }
}
