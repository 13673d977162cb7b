/*
 * Short name in this package for the manage-user profile type.
 */
package app.paging

typealias ProfileType = world.respect.shared.viewmodel.manageuser.profile.ProfileType
