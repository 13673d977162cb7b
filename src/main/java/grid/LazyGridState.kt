package grid

/** The items of a grid screen. */
class LazyGridState(val items: List<*>)
