// Stands in for okhttp's Response under its short names: p its headers (f newBuilder; w removeAll, i build), d header(name).
package T6

class z_2(@JvmField val p: Headers) {
    class Headers(val headers: okhttp3.Headers) {
        fun f() = Builder(headers.newBuilder())
    }

    class Builder(val builder: okhttp3.Headers.Builder) {
        fun w(name: String) = apply { builder.removeAll(name) }
        fun i() = builder.build()
    }

    companion object {
        @JvmStatic fun d(response: z_2, name: String): String? = response.p.headers[name]
    }
}
