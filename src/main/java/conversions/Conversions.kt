/*
 * Converts a value with whatever converter the given ResultContext supplies.
 */
package conversions

import results.ResultContext

object Conversions {
    fun convert(value: Any?, context: ResultContext): Any? = context.converter(value)
}
