/*
 * Gives app.ui.person.PersonStore the name PersonStore in this package.
 */
package personscreen

typealias PersonStore = app.ui.person.PersonStore
