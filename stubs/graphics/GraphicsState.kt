// Stands in for runtime-saveable's SaveableStateRegistry.Entry: decRef unregisters the provider.
package graphics

interface GraphicsState {
    fun decRef()
}
