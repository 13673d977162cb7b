/*
 * Gives ResourceText the name StringUiText in this package.
 */
package uitext

typealias StringUiText = ResourceText
