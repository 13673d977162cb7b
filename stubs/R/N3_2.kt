// Stands in for material3's LocalTypography.
package R

object N3_2 {
    @JvmField val a = runtime.CompositionLocal { M3_2(U0.O(U0.O.Span(b7.l_2.G(16f, 0x100000000L)), 0L)) }
}
