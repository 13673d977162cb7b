/*
 * The values a ChartPainter orientation can take: Vertical or Horizontal.
 */
package app.chart

enum class ChartOrientation { Vertical, Horizontal }
