// Stands in for savedstate's saved-state provider holder: the state it saves.
package app.saveable

class BundleProvider(val state: BundleWriter)
