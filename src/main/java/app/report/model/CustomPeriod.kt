/*
 * Holds a custom period as a count, value, and its PeriodUnit.
 */
package app.report.model

data class CustomPeriod(val value: Int, val unit: PeriodUnit)
