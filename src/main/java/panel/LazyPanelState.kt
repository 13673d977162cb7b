package panel

/** A panel's two lists, then its sections, each with a header and its own two lists. */
class LazyPanelState(val primaryItems: List<Any?>, val secondaryItems: List<Any?>, val sections: List<Section>) {
    class Section(val label: String, val primaryItems: List<Any?>?, val secondaryItems: List<Any?>?)
}
