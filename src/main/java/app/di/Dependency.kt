package app.di

/** A named dependency that a definition is bound to. */
data class Dependency(val name: String)
