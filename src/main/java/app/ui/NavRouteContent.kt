/*
 * Another name for ViewModelRouteLambda, used as a navigation route's content.
 */
package app.ui

typealias NavRouteContent = ViewModelRouteLambda
