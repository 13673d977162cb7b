/*
 * Holds the share text screen's description, which is null by default.
 */
package sharetext

data class ShareTextUiState(val description: String? = null)
