// Stands in for compose-ui's FocusRequester: counts the focus requests it is given.
package o0

class n_2 {
    var requests = 0
    fun requestFocus() { requests++ }
}
