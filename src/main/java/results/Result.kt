/*
 * An alias for app.results.Result with any type argument.
 */
package results

typealias Result = app.results.Result<*>
