package app.account

/** The state of a lookup that matched nothing. */
fun dataload.NoDataLoadedState.Companion.notFound(): NoDataLoadedState =
    NoDataLoadedState(dataload.NoDataLoadedState.Reason.NOT_FOUND)
