// Stands in for material3's typography lookup by key on the stand-in composer.
package material

object Typographies {
    @JvmStatic fun forKey(key: tokens.TextStyleKey, c: runtime.Composer): U0.O = (c.consume(R.N3_2.a) as R.M3_2).h
}
