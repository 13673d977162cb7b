/*
 * Gives app.navigation.NavigateCommand the name NavigateAction in this package.
 */
package routes

typealias NavigateAction = app.navigation.NavigateCommand
