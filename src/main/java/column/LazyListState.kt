package column

/** The items of a list screen. */
class LazyListState(val items: List<*>)
