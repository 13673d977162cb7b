/*
 * The two chart kinds a report series can be drawn as.
 */
package app.report.model

enum class VisualType { LINE_CHART, BAR_CHART }
