// Stands in for material3's ColorScheme as the top bar reads it (packed colours): a primary, c surface, A background.
package R

class G_2(@JvmField val a: Long, @JvmField val c: Long, @JvmField val A: Long)
