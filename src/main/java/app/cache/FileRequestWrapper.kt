/*
 * Pairs the HTTP file store with the application context.
 */
package app.cache

import android.content.Context
import app.cache.storage.HttpFileStore

class FileRequestWrapper(val httpStore: HttpFileStore, val applicationContext: Context)
