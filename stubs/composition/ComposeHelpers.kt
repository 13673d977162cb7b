// Stands in for the Compose runtime's helpers: updateChangedFlags, the current key hash, and Updater.set.
package composition

import runtime.Composer

object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = V.p_2.D(flags)
    @JvmStatic fun currentKeyHash(c: Composer): Int = c.compoundKeyHash.hashCode()
    @JvmStatic fun update(c: Composer, setter: Any?, value: Any?) = V.p_2.B(c, setter, value)
}
