/*
 * A user's given and family names; either may be null.
 */
package app.model

data class UserProfile(val givenName: String?, val familyName: String?)
