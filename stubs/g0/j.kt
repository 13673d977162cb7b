// Stands in for runtime-saveable's SaveableStateRegistry: the app's StateRegistry.
package g0

typealias j = app.saveable.StateRegistry
