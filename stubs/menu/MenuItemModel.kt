// Stand-in for appcompat's MenuItemImpl: an item that may be enabled and may hold a submenu.
package menu

class MenuItemModel(private val enabled: Boolean, val subMenu: MenuModel?) {
    fun isEnabled() = enabled
    fun hasSubMenu() = subMenu != null
}
