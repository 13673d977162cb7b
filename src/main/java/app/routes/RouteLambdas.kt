package app.routes

import navigation.NavOptionsBuilder

/** Navigation option bodies by [kind]; 1 clears the whole back stack. */
class RouteLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        val builder = options as NavOptionsBuilder
        builder.popUpToId = 0
        builder.inclusive = true
        return Unit
    }
}
