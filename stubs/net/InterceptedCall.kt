// Stand-in for the cache library's intercepted call: the request and whether its reader gave up.
package net

import okhttp3.Request

class InterceptedCall(val request: Request) {
    @Volatile
    var canceled = false
}
