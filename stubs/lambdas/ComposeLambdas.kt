// Stands in for the Compose runtime's rememberComposableLambda under another name.
package lambdas

object ComposeLambdas {
    @JvmStatic fun remember(key: Int, block: Any?, c: runtime.Composer): ComposeLambda = f0.g_2.d(key, block, c)
}
