// Stands in for the Kotlin stdlib's NoWhenBranchMatchedException.
package H3

typealias b_2 = kotlin.NoWhenBranchMatchedException
