package dataload

/** An HTTP status code as a load state sees it. */
data class HttpStatus(val code: Int) {
    companion object {
        val NOT_MODIFIED = HttpStatus(304)
        val NOT_FOUND = HttpStatus(404)
    }
}
