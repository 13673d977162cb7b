// Stands in for Compose tooling's slot location (a = group, b = slot or null for the node).
package i0

data class h_2(@JvmField val a: Int, @JvmField val b: Int?)
