package app.items

object Keys {
    /** Where a school server keeps single items. */
    const val itemsPath = "items"
}
