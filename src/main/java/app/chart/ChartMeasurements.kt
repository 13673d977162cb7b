package app.chart

/**
 * Where an axis graph's parts go: the plot area (left a, top b, right c, bottom d), the grid
 * size, and the room the x labels and y labels take.
 */
class ChartMeasurements(private val area: Area, val xAxisLabelHeight: Int, val yAxisLabelWidth: Int) {
    class Area(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
        /** height */
        fun b(): Int = d - b
        /** width */
        fun d(): Int = c - a
    }

    fun plotArea(): Area = area
    /** The grid covers the plot area: width in the high 32 bits, height in the low. */
    fun gridSize(): Long = (area.d().toLong() shl 32) or (area.b().toLong() and 0xffffffffL)
}
