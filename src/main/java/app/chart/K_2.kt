package app.chart

/** The scope a chart's plots are drawn in. */
interface K_2
