// Stand-in for the cache library's integrity mode: whether the stored bytes are the content itself.
package integrity

enum class IntegrityMode {
    IDENTITY, ENCODED;

    companion object {
        fun fromHeader(contentEncoding: String?): IntegrityMode =
            if (contentEncoding == null || contentEncoding.equals("identity", true)) IDENTITY else ENCODED
    }
}
