// Stand-in for androidx.core's WindowInsetsAnimationCompat.
package app.cache

class InsetsAnimation
