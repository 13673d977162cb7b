// Stands in for compose-ui's Placeable: k is its width, l its height.
package H0

class b0_2(@JvmField val k: Int, @JvmField val l: Int)
