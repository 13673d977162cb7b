// Stands in for material3's TypographyKeyTokens: the named text styles.
package tokens

enum class TextStyleKey { LabelLarge }
