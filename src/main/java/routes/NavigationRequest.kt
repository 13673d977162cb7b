/*
 * Gives app.navigation.NavCommand the name NavigationRequest in this package.
 */
package routes

typealias NavigationRequest = app.navigation.NavCommand
