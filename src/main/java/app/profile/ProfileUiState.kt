/*
 * Profile screen state: the profile resource, or null when there is none.
 */
package app.profile

import app.resource.Resource

data class ProfileUiState(val profile: Resource<*>?)
