/*
 * Enter-link screen state: the typed link text and an optional error resource.
 */
package enterlink

import uitext.ResourceText

data class EnterLinkUiState(val link: String = "", val errorText: ResourceText? = null)
