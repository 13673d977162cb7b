// Stands in for compose-ui's node coordinator: H is its measured size, packed (width high, height low).
package D0

class I_2(@JvmField var H: Long) : z_2
