// Stands in for the Compose runtime's ComposableLambda: a composable body kept under a group key.
package lambdas

import runtime.Composer

class ComposeLambda(@JvmField val key: Int, @JvmField var block: Any?, @JvmField val tracked: Boolean) : Function<Any?> {
    /** Runs the body inside its own group with as many of [args] as it takes, then the composer and changed 0. */
    fun run(c: Composer, vararg args: Any?): Any? {
        c.startReplaceGroup(key)
        try {
            @Suppress("UNCHECKED_CAST")
            return when {
                args.size >= 2 && block is Function4<*, *, *, *, *> -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], c, 0)
                args.size >= 1 && block is Function3<*, *, *, *> -> (block as Function3<Any?, Any?, Any?, Any?>)(args[0], c, 0)
                else -> (block as Function2<Any?, Any?, Any?>)(c, 0)
            }
        } finally {
            c.endGroup()
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(c: Any?, changed: Any?): Any? = (block as Function2<Any?, Any?, Any?>)(c, changed)
    @Suppress("UNCHECKED_CAST")
    fun call(p1: Any?, c: Any?, changed: Any?): Any? = (block as Function3<Any?, Any?, Any?, Any?>)(p1, c, changed)
    @Suppress("UNCHECKED_CAST")
    fun h(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? = (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, c, changed)
}
