// Stands in for ktor's TypeInfo under its short name.
package J5

typealias a_2 = io.ktor.util.reflect.TypeInfo
