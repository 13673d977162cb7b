// Stands in for a Compose no-argument callback.
package V

typealias n0_2 = () -> Unit
