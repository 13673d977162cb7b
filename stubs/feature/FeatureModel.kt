// Stands in for an unnamed library model: the feature it emits.
package feature

import kotlinx.coroutines.flow.MutableStateFlow

class FeatureModel(feature: FeatureSource = FeatureSource()) {
    val emitter = MutableStateFlow(feature)
}
