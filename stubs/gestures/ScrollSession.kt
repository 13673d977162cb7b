// Stands in for compose-foundation's scroll scope: the logic a drag scrolls.
package gestures

class ScrollSession(val logic: ScrollLogic)
