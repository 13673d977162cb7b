/*
 * The values a ChartPainter.Style position can take: Inside, Outside or None.
 */
package app.chart

enum class ChartLinePosition { Inside, Outside, None }
