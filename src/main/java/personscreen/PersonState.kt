/*
 * Gives app.ui.person.PersonState the name PersonState in this package.
 */
package personscreen

typealias PersonState = app.ui.person.PersonState
