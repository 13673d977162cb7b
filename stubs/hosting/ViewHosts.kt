// Stands in for compose-ui's AndroidView host on the stand-in composer: records the host and runs its content.
package hosting


object ViewHosts {
    @JvmStatic fun host(view: HostView, state: HostState, content: (Any?, Any?) -> Any?, c: runtime.Composer, changed: Int) = show(view, state, content, c)
    @JvmStatic fun host(owner: nodes.NodeOwner, state: HostState, content: (Any?, Any?) -> Any?, c: runtime.Composer, changed: Int) = show(owner, state, content, c)

    private fun show(host: Any, state: HostState, content: (Any?, Any?) -> Any?, c: runtime.Composer) {
        state.attached = true
        c.show("ViewHost", attrs = mapOf("host" to host)) { content(c, 0) }
    }
}
