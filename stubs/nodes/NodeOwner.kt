// Stands in for compose-ui's node owner a view host attaches to.
package nodes

interface NodeOwner
