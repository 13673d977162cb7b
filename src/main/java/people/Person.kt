/*
 * Gives app.model.Person the name Person in this package.
 */
package people

typealias Person = app.model.Person
