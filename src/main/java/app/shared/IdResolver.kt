package app.shared

/** Turns a guid into the number that keys its rows (64-bit FNV-1a; never 0, which means "any"). */
class IdResolver {
    fun hash(guid: String): Long {
        var h = -0x340d631b7bdddcdbL
        guid.toByteArray().forEach { h = (h xor (it.toLong() and 0xff)) * 0x100000001b3L }
        return if (h == 0L) 1L else h
    }
}
