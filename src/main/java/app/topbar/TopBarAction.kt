package app.topbar

/** The action the top bar offers, by kind. */
data class TopBarAction(val kind: Int)
