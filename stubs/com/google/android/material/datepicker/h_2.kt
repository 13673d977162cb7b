// Stands in for Compose's DrawTransform (w = rotate, x = scale, A = translate left); l is its draw context.
package com.google.android.material.datepicker

abstract class h_2(@JvmField val l: Any?) {
    abstract fun w(degrees: Float, pivot: Long)
    abstract fun x(scaleX: Float, scaleY: Float, pivot: Long)
    abstract fun translate(left: Float, top: Float)

    companion object {
        @JvmStatic
        fun A(transform: h_2, left: Float) = transform.translate(left, 0f)
    }
}
