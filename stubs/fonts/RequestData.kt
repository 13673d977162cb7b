// Stands in for Compose's TypefaceRequest (family, weight variant, style, synthesis, resource loader key).
package fonts

data class RequestData(val fontFamily: Any?, val variant: Any?, val style: Any?, val synthesis: Any?, val cacheKey: Any?)
