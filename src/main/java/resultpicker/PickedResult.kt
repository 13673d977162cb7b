/*
 * A picked result's key, type and name, any of which may be null.
 */
package resultpicker

data class PickedResult(val key: String?, val type: String?, val name: String?)
