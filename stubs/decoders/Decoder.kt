// Stands in for ktor's TypeInfo as the decoder of a response body of type RES.
package decoders

@Suppress("unused")
typealias Decoder<RES> = io.ktor.util.reflect.TypeInfo
