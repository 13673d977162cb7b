// Stand-in for OkHttp's Response under a short name.
package http

typealias HttpResponse = okhttp3.Response
