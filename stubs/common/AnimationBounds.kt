// Stand-in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat.
package common

class AnimationBounds
