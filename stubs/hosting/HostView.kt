// Stands in for compose-ui's view host: the platform view a composable hosts.
package hosting

class HostView(val view: Any?)
