// Stand-in for kotlinx-datetime's DateTimeArithmeticException under a short name.
package errors

typealias DateRangeException = kotlinx.datetime.DateTimeArithmeticException
