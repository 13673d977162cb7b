// Stands in for material3's colour-token lookup on the stand-in composer (packed colours; 26 is primary).
package material

object Palette {
    @JvmStatic fun color(token: Int, c: runtime.Composer): Long = (c.consume(R.I_2.a) as R.G_2).let { if (token == 26) it.a else it.c }
}
