// Stands in for the HTTP cache's block that adds every header of a response's headers to a header list.
package F4

class a_2(val kind: Int, val headers: okhttp3.Headers) : (c_2) -> Unit {
    override fun invoke(list: c_2) = headers.forEach { list.a.add(it) }
}
