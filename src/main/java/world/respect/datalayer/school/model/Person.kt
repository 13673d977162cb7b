/*
 * Lets datalayer code refer to app.model.Person as Person.
 */
package world.respect.datalayer.school.model

typealias Person = app.model.Person
