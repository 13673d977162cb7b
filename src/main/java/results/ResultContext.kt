package results

/** How a result's value is converted for its receiver. */
class ResultContext(val converter: (Any?) -> Any?)
