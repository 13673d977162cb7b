// Stand-in for the cache library's request key: the request a cache entry is stored under.
package common

import okhttp3.Request

class RequestWrapper(val request: Request)
