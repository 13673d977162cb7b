// Stands in for an unnamed library feature: its event stream.
package feature

class FeatureSource(private val events: EventStream = EventStream()) {
    fun stream() = events
}
