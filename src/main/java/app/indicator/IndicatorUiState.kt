/*
 * Screen state: the loaded indicator resource, if any, and an error.
 */
package app.indicator

import app.resource.Resource

data class IndicatorUiState(val indicator: Resource<*>?, val error: Any?)
