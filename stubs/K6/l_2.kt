// Stands in for kotlinx.serialization's SerializationException.
package K6

typealias l_2 = kotlinx.serialization.SerializationException
