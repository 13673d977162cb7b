package app.format

import app.model.UserProfile

/** Given and family name joined by a space; null when both are missing. */
fun displayName(profile: UserProfile): String? =
    listOfNotNull(profile.givenName, profile.familyName).joinToString(" ").ifEmpty { null }
