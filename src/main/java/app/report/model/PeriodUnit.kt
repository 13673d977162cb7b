/*
 * The units a CustomPeriod counts in, from days up to years.
 */
package app.report.model

enum class PeriodUnit { DAYS, WEEKS, MONTHS, YEARS }
