/*
 * Class code screen state: the typed code, a field error and a general error text.
 */
package classcode

import uitext.ResourceText

data class ClassCodeUiState(val classCode: String = "", val classCodeError: ResourceText? = null, val errorText: String? = null)
