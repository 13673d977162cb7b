// Stands in for ktor's Url under its short name.
package y5

typealias G_2 = io.ktor.http.Url
