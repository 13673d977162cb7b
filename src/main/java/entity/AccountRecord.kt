package entity

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement

/** An account's row. */
data class AccountRecord(
    val pGuid: String,
    val pGuidHash: Long,
    val pActive: Boolean,
    val pStatus: Int,
    val pLastModified: Long,
    val pStored: Long,
    val pMetadata: JsonElement?,
    val pUsername: String?,
    val pGivenName: String,
    val pFamilyName: String,
    val pMiddleName: String?,
    val pGender: Int,
    val pDateOfBirth: LocalDate?,
)
