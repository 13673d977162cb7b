// Stands in for the Compose runtime's ScopeUpdateScope: holds the block that restarts a group.
package runtime

class ScopeUpdateScope {
    @JvmField var updateBlock: Function2<Any?, Any?, Any?>? = null
    var d: Function2<Any?, Any?, Any?>?
        get() = updateBlock
        set(value) { updateBlock = value }
}
