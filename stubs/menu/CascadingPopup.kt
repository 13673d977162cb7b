// Stand-in for appcompat's CascadingMenuPopup: set while it closes a submenu at once.
package menu

class CascadingPopup {
    var closeImmediately = false
}
