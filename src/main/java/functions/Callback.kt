package functions

/** Maps one loaded item. */
typealias Callback = (Any) -> Any
