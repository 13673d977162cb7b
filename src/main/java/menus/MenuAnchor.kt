package menus

/** What a popup is anchored to, and where (pixels). */
data class MenuAnchor(val x: Int = 0, val y: Int = 0)
