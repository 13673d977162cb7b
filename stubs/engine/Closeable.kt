// Stands in for Ktor's Closeable engine.
package engine

typealias Closeable = java.io.Closeable
