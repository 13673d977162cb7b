// Stands in for material3's button tokens: LEVEL is the button's elevation level.
package tokens

object ButtonTokens {
    @JvmField val LEVEL: Float = 0f
}
