package app.cache

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import java.io.File
import java.security.MessageDigest
import java.util.Base64

// Cached responses on disk, one entry per URL: the body file, and a head file holding the status
// line, the body's SHA-256 (empty when unknown) and the headers. A 206 whose body completed a
// resumed file is stored as the 200 that the file holds.
class HttpCacheStore(val dir: File) {

    fun retrieve(request: Request): Response? {
        val key = keyOf(request)
        val head = File(dir, "$key.head")
        val body = File(dir, "$key.body")
        if (!head.exists() || !body.exists()) return null
        val lines = head.readLines()
        // A body that no longer matches its digest is not served.
        if (lines[1].isNotEmpty() && lines[1] != sha256(body.readBytes())) return null
        val status = lines[0].split(" ", limit = 2)
        val headers = Headers.Builder().apply { lines.drop(2).forEach { add(it) } }.build()
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(status[0].toInt())
            .message(status.getOrElse(1) { "" })
            .headers(headers)
            .body(body.source().buffer().asResponseBody(headers["content-type"]?.toMediaTypeOrNull(), body.length()))
            .build()
    }

    fun store(request: Request, response: Response, body: File, sha256: ByteArray?) {
        dir.mkdirs()
        val key = keyOf(request)
        body.copyTo(File(dir, "$key.body"), overwrite = true)
        val whole = if (response.code != 206) response else response.newBuilder().code(200).message("OK")
            .removeHeader("Content-Range").header("Content-Length", body.length().toString()).build()
        val lines = listOf("${whole.code} ${whole.message}", sha256?.let { encode(it) }.orEmpty()) +
            whole.headers.map { "${it.first}: ${it.second}" }
        File(dir, "$key.head").writeText(lines.joinToString("\n"))
    }

    private fun keyOf(request: Request) =
        MessageDigest.getInstance("SHA-256").digest(request.url.toString().toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun sha256(bytes: ByteArray) = encode(MessageDigest.getInstance("SHA-256").digest(bytes))

    private fun encode(digest: ByteArray) = Base64.getEncoder().encodeToString(digest)
}
