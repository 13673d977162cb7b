package app.chart

/** The range an axis shows; zoom and pan change it. */
class AxisModel(var min: Float, var max: Float) : i5.k_2 {
    /** Zooms by [zoom] about the point [pivot] of the way along the range. */
    override fun c(zoom: Float, pivot: Float) {
        val at = min + (max - min) * pivot
        min = at - (at - min) / zoom
        max = at + (max - at) / zoom
    }

    /** Pans by [pan] of the range's length. */
    override fun b(pan: Float) {
        val shift = (max - min) * pan
        min += shift
        max += shift
    }
}
