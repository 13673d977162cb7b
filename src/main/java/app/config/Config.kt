package app.config

/** How a fetch is made. */
class Config {
    companion object {
        val DEFAULT = Config()
    }
}
