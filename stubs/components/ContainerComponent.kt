// Stands in for koin-core's KoinComponent: a class that carries its own container.
package components

interface ContainerComponent {
    fun getContainer(): KoinContainer
}
