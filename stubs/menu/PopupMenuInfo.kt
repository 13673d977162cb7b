// Stand-in for appcompat's CascadingMenuInfo: a submenu shown by a cascading popup.
package menu

class PopupMenuInfo(val menu: MenuModel)
