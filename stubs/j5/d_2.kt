// Stands in for ktor's HttpClient under its short name.
package j5

typealias d_2 = io.ktor.client.HttpClient
