package app.cache

import java.io.File

// The directory where partial downloads are written.
typealias CacheDirProvider = File
