// Stands in for compose-animation's FiniteAnimationSpec under another name: how long an animation runs (ms).
package transitions

class SpecBuilder(val durationMillis: Int = 300)
