package app.chart

/** An axis's major and minor tick positions, as fractions of its length. */
class AxisTickValues(private val major: List<Float>, private val minor: List<Float>) {
    fun majorTicks(): List<Float> = major
    fun minorTicks(): List<Float> = minor
}
