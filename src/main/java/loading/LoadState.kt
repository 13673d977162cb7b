/*
 * Holds a mutable flag that records whether a load failed.
 */
package loading

class LoadState {
    var failed = false
}
