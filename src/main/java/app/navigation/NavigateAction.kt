/*
 * Second name for NavigateCommand; both refer to one class.
 */
package app.navigation

typealias NavigateAction = NavigateCommand
