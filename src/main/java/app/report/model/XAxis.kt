/*
 * The time steps a series' x axis can use, from days to years.
 */
package app.report.model

enum class XAxis { DAY, WEEK, MONTH, YEAR }
