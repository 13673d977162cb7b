// Stands in for two library classes under one short name: runtime-saveable's SaveableStateRegistry.Entry (decRef unregisters the provider) and Compose's DrawContext (canvas, packed size, transform).
package graphics

interface GraphicsState {
    fun decRef()

    fun canvas(): Canvas = throw UnsupportedOperationException("not a draw context")
    fun getSize(): Long = throw UnsupportedOperationException("not a draw context")
    fun setSize(size: Long): Unit = throw UnsupportedOperationException("not a draw context")
    val transform: Any get() = throw UnsupportedOperationException("not a draw context")

    interface Canvas {
        fun save()
        fun restore()
        fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
    }
}
