// Stands in for the HTTP cache's entry status, by code.
package A5

data class b_2(val code: Int)
