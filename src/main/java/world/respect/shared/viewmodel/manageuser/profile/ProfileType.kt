/*
 * Four profile kinds, serialized by kotlinx.serialization by their constant names.
 */
package world.respect.shared.viewmodel.manageuser.profile

import kotlinx.serialization.Serializable

@Serializable
enum class ProfileType { STUDENT, PARENT, TEACHER, CHILD }
