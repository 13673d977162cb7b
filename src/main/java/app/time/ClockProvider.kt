/*
 * An empty type with no state or members of its own.
 */
package app.time

class ClockProvider
