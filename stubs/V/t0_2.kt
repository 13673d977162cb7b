// Stands in for a Compose value holder seen in the slot table (a = the value).
package V

class t0_2<T>(@JvmField val a: T)
