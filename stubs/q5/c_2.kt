// Stands in for a Compose popup state whose l counts the open requests.
package q5

class c_2(@JvmField val l: Any)
