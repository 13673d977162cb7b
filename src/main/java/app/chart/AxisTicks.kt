package app.chart

/** Tick positions along an axis, as fractions of its length. */
class AxisTicks(val positions: List<Double>)
