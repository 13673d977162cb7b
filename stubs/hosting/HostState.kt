// Stands in for compose-ui's view host state: whether the hosted view is attached.
package hosting

class HostState {
    var attached = false
}
