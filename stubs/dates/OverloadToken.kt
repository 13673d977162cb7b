// Stand-in for kotlinx-datetime's OverloadMarker under a short name.
@file:Suppress("DEPRECATION_ERROR")
package dates

typealias OverloadToken = kotlinx.datetime.OverloadMarker
