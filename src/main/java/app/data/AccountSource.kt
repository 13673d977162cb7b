package app.data

/** The repositories of the active account. */
fun interface AccountSource {
    fun personRepository(): PersonFinder
}
