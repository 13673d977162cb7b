/*
 * Gives app.navigation.BackCommand the name PopBackStack in this package.
 */
package navigation

typealias PopBackStack = app.navigation.BackCommand
