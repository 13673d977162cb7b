package measure

/** Keeps the slots a subcompose layout has composed. */
class SubcomposeState {
    val slots = ArrayList<Any?>()
}
