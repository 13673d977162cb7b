/*
 * The local name for the sync policy that the school repositories are given.
 */
package app.school.sync

typealias SyncPolicy = syncpolicy.SyncPolicy
