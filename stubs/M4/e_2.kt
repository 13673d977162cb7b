// Stands in for the HTTP cache's integrity mode.
package M4

enum class e_2 { NONE }
