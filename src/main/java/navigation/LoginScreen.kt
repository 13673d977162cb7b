/*
 * Gives app.navigation.LoginScreen the name LoginScreen in this package.
 */
package navigation

typealias LoginScreen = app.navigation.LoginScreen
