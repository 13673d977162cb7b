/*
 * Wraps a labelled item as an entry of a list.
 */
package listing

class ListEntry(val item: Item) {
    data class Item(val label: String)
}
