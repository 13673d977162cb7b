// Stands in for androidx.navigation's NavigatorState (e = pop an entry, with or without saving its state).
package i2

abstract class o_2 {
    abstract fun e(entry: h2.k_2, saveState: Boolean)
}
