package dataload

/** Nothing was loaded, for the given reason. */
data class NoDataLoadedState(val reason: Reason) : DataLoadState<Nothing>() {
    enum class Reason { NOT_FOUND }

    companion object
}
