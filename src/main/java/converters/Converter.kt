package converters

/** Checks one received item and turns it into what the app keeps. */
fun interface Converter<E, T> {
    fun convert(item: E): T
}
