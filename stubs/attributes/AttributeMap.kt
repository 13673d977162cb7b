// Stands in for Ktor's Attributes.
package attributes

typealias AttributeMap = io.ktor.util.Attributes
