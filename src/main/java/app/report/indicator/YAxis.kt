package app.report.indicator

/** An indicator plotted on the y axis; [type] is the kind of value it gives. */
data class YAxis(val name: String, val type: String) {
    override fun toString() = name
}
