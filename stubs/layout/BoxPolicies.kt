// Stands in for compose-foundation-layout's Box measure policy under another name.
package layout

object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = z.o_2.d(alignment, propagateMinConstraints)
}
