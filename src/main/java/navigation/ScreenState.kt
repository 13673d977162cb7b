/*
 * Gives app.navigation.Navigator the name ScreenState in this package.
 */
package navigation

typealias ScreenState = app.navigation.Navigator
