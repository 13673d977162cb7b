// Stands in for compose-ui's ComposeUiNode.Companion under another name: the node constructor and setters.
package nodes

object NodeOps {
    @JvmField val CONSTRUCTOR: Any = J0.i.b
    @JvmField val SET_MEASURE_POLICY: Any = J0.i.f
    @JvmField val SET_LOCALS: Any = J0.i.e
    @JvmField val SET_KEY_HASH: Any = J0.i.g
    @JvmField val SET_MODIFIER: Any = J0.i.d
}
