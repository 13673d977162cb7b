package panelkeys

/** The key of a panel item: the item itself. */
class PanelKeyProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?) = item
}
