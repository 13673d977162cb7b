package app.cache.storage

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Converts stored column values to entity fields: status and gender keep their stored codes. */
object EntityMappers {
    fun toStatus(code: Int): Int = code

    fun toMetadata(json: String?): JsonElement? = json?.let { Json.parseToJsonElement(it) }

    fun toGender(code: Int): Int = code

    /** A date stored as days since the epoch. */
    fun toDate(epochDays: Long?): LocalDate? = epochDays?.let { LocalDate.fromEpochDays(it.toInt()) }
}
