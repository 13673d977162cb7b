// Stands in for an unnamed library event source: holds its emitter.
package events

class EventSource(val emitter: Emitter = Emitter())
