// Stands in for the chart library's zoomable axis: c zooms by a factor about a pivot fraction, b pans by a fraction.
package i5

interface k_2 {
    fun c(zoom: Float, pivot: Float)
    fun b(pan: Float)
}
