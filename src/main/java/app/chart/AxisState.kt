package app.chart

/** An axis as laid out: its offset from the plot area (dp) and its ticks. */
class AxisState(val axisOffset: Float, val ticks: AxisTicks)
