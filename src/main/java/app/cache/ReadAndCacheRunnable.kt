/*
 * Runs one of three jobs, chosen by kind, with inputs passed as untyped fields that each branch
 * casts to the types it expects. The cache job streams an HTTP response body through a SHA-256
 * digest into a partial file and a pipe at the same time, and may first write an etag and
 * last-modified sidecar. If the copy is not canceled, it hands the file, request, integrity mode
 * and digest to StoreResponseBlock and waits. Afterward it always closes the response and deletes
 * the partial file.
 */
package app.cache

import app.cache.interceptor.CacheInterceptor
import app.ui.actions.StoreResponseBlock

import android.animation.ValueAnimator
import android.view.View

import common.AnimationBounds
import common.RequestWrapper
import integrity.IntegrityMode
import io.github.aakira.napier.Napier
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import listeners.MenuHoverListener
import menu.CascadingPopup
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupMenuInfo
import net.InterceptedCall
import okhttp3.Response
import store.CacheValidators
import streams.StreamText
import strings.StringConcat

import java.io.File
import java.io.FileOutputStream
import java.io.PipedOutputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import java.util.UUID

// kind selects the task: 0 starts an insets animation, 1 reads and caches a response,
// any other value runs the action of a submenu item.
class ReadAndCacheRunnable(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * Maps the animation arguments onto the generic fields: animator becomes target, and kind is
     * fixed at 0.
     */
    constructor(view: View, animation: InsetsAnimation, bounds: AnimationBounds, animator: ValueAnimator) :
        this(animator, view, animation, bounds, 0)

    override fun run() {
        when (kind) {
            0 -> {
                // The start callback is dispatched before the animator starts, so listeners see
                // the start ahead of any animation update.
                InsetsAnimationCallbacks.dispatchStart(first as View, second as InsetsAnimation, third as AnimationBounds)
                (target as ValueAnimator).start()
            }

            1 -> {
                val dataBuffer = ByteArray(8192)
                val digest = MessageDigest.getInstance("SHA-256")
                val call = first as InterceptedCall
                val okResponse = second as Response
                val store = target as CacheInterceptor

                // When this header names a file, that file is reused and gets a .json sidecar;
                // otherwise a fresh random-named file in partialDir is used and no sidecar is
                // written.
                val partialFilePath = call.request.headers.get("X-Interceptor-Partial-File")
                val partialDir = store.partialDir.invoke()

                val partialFile: File = if (partialFilePath != null) {
                    File(partialFilePath)
                } else {
                    File(
                        partialDir,
                        UUID.randomUUID().toString()
                    )
                }

                try {
                    val integrityFile: File? = if (partialFilePath != null) {
                        File(
                            partialFile.parentFile,
                            StringConcat.concat(
                                partialFile.name,
                                ".json"
                            )
                        )
                    } else {
                        null
                    }

                    val integrityMode = IntegrityMode.fromHeader(
                        okResponse.header("content-encoding")
                    )

                    if (integrityFile != null) {
                        val integrityInfo =
                            store.json.encodeToString(
                                CacheValidators.serializer() as KSerializer<Any?>,
                                CacheValidators(
                                    okResponse.header("etag"),
                                    okResponse.header("last-modified")
                                )
                            )

                        val charset = Charsets.UTF_8

                        FileOutputStream(integrityFile).use { fileOutStream ->
                            StreamText.write(fileOutStream, integrityInfo, charset)
                        }
                    }

                    // A missing body throws here; the catch below logs and rethrows it, and the
                    // finally still closes the response and deletes the partial file.
                    val bodySource = (okResponse.body ?: throw IllegalStateException()).source()

                    // The digest only sees bytes read from this response, so on a 206 append it
                    // covers the new range, not the bytes already in the file.
                    DigestInputStream(bodySource.inputStream(), digest).use { digestInStream ->
                        partialFile.parentFile?.takeIf { !it.exists() }?.mkdirs()

                        // Appends to the existing partial file when the server answers 206 Partial Content.
                        val destOutStream = FileOutputStream(partialFile, okResponse.code == 206)

                        // Each chunk goes to the file and then to this pipe; a pipe write waits
                        // while the reading side has not drained its buffer.
                        val tempOutputStream = third as PipedOutputStream
                        try {
                            // Cancellation is checked once per chunk of up to 8192 bytes, so a
                            // canceled call stops mid-body and skips the store step.
                            while (!call.canceled) {
                                val bytesRead = digestInStream.read(dataBuffer)
                                if (bytesRead == -1) {
                                    break
                                }
                                destOutStream.write(dataBuffer, 0, bytesRead)
                                tempOutputStream.write(dataBuffer, 0, bytesRead)
                            }

                            destOutStream.flush()
                        } finally {
                            destOutStream.close()
                        }

                        val request = RequestWrapper(call.request)
                        if (!call.canceled) {
                            // runBlocking holds this thread until the store step, which receives
                            // the finished digest, completes.
                            runBlocking(block = 
                                StoreResponseBlock(
                                    store,
                                    request,
                                    partialFile,
                                    this@ReadAndCacheRunnable,
                                    integrityMode,
                                    digest,
                                    null
                                )
                            )

                            // The sidecar is removed only after a successful store; a canceled run
                            // leaves it in place.
                            integrityFile?.takeIf { it.exists() }?.delete()
                        }
                        // Closing the pipe signals end of data to its reader on both the completed
                        // and canceled paths.
                        tempOutputStream.flush()
                        tempOutputStream.close()
                    }
                } catch (e: Throwable) {
                    if (store.logger != null) {
                        Napier.e(
                            "${store.logPrefix} ReadAndCacheRunnable: exception handling " +
                                "${call.request.method} ${call.request.url}",
                            e,
                            "SampleCache"
                        )
                    }
                    throw e
                } finally {
                    okResponse.close()
                    // The partial file is deleted on every outcome, so the store step must be done
                    // with it before it returns.
                    partialFile.takeIf { it.exists() }?.delete()
                }
            }

            else -> {
                val popup = (target as MenuHoverListener).popup as CascadingPopup
                val item = second as MenuItemModel
                val info = first as PopupMenuInfo?

                if (info != null) {
                    popup.closeImmediately = true
                    info.menu.close(false)
                    popup.closeImmediately = false
                }

                // Only an enabled item with a submenu has its action performed.
                if (item.isEnabled() && item.hasSubMenu()) {
                    (third as MenuModel).performItemAction(item, null, 4)
                }
            }
        }
    }
}
