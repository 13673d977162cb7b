package app.session

class AuthManager {
    var token: String? = null

    /** Reads the current token on each call, so a later sign-in is seen. */
    fun tokenProvider(): () -> String? = { token }
}
