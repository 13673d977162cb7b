/*
 * A top bar's title and action, each null until it is set.
 */
package app.topbar

import app.text.StringText

data class TopBarState(val title: StringText? = null, val action: TopBarAction? = null)
