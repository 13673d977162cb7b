// Stand-in for the unnamed library receiver whose suspend handle(request) the merged lambda starts.
package handlers

import requests.Request

fun interface RequestHandler {
    suspend fun handle(request: Request): Any?
}
