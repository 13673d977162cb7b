/*
 * Names app.navigation.NavigateCommand as NavigateAction in this package.
 */
package ga

typealias NavigateAction = app.navigation.NavigateCommand
