/*
 * The roles package's name for the model's PersonRole type.
 */
package app.roles

typealias PersonRole = app.model.PersonRole
