// Stand-in for appcompat's cascading-menu hover listener: the popup it belongs to.
package listeners

class MenuHoverListener(val popup: Any)
