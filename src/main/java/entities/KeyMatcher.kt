/*
 * Exposes app.keys.KeyMatcher in the entities package under the same name.
 */
package entities

typealias KeyMatcher = app.keys.KeyMatcher
