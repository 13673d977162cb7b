/*
 * Gives app.navigation.NavigateCommand the name Navigate in this package.
 */
package navigation

typealias Navigate = app.navigation.NavigateCommand
