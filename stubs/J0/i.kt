// Stands in for compose-ui's ComposeUiNode.Companion: the node constructor and the setters a layout node gets.
package J0

object i {
    @JvmField val b: Any = "Constructor"
    @JvmField val f: Any = "SetMeasurePolicy"
    @JvmField val e: Any = "SetResolvedCompositionLocals"
    @JvmField val g: Any = "SetCompositeKeyHash"
    @JvmField val d: Any = "SetModifier"
}
