// Stand-in for appcompat's MenuBuilder: a menu that closes, opens an item's submenu, and closes after
// an item's action unless flag 4 (FLAG_PERFORM_NO_CLOSE) is given.
package menu

class MenuModel {
    var isOpen = false

    fun close(allMenusAreClosing: Boolean) {
        isOpen = false
    }

    fun performItemAction(item: MenuItemModel, presenter: Any?, flags: Int): Boolean {
        if (!item.isEnabled()) return false
        item.subMenu?.isOpen = true
        if (flags and 4 == 0) close(true)
        return true
    }
}
