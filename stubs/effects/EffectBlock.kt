// Stands in for an unnamed library error lambda: prints the error it is handed.
package effects

class EffectBlock(private val receiver: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = (error as? Throwable)?.printStackTrace()
}
