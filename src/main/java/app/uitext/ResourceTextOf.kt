/*
 * Wraps a resource handle of type r_2 in a ResourceText.
 */
package app.uitext

import i7.r_2
import uitext.ResourceText

fun resourceText(resource: r_2) = ResourceText(resource)
