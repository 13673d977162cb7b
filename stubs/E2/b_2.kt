// Stands in for androidx.sqlite's SQLiteStatement under its short names: g binds a long, h0 steps, r reads text.
package E2

import androidx.sqlite.SQLiteStatement

class b_2(private val statement: SQLiteStatement) : SQLiteStatement by statement {
    fun g(value: Long, index: Int) = statement.bindLong(index, value)
    fun h0() = statement.step()
    fun r(index: Int) = statement.getText(index)
}
