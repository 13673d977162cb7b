package app.data

import app.engine.Request

/** A repository as a pipeline sees it: its load engine. */
interface Representor {
    fun engine(): Engine

    fun interface Engine {
        fun load(scope: Scope, request: Request): Any?
    }
}
