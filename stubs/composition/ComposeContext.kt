// Stands in for the Compose runtime's Composer under another name.
package composition

typealias ComposeContext = runtime.Composer
