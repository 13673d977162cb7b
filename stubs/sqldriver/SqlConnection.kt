// Stand-in for androidx.sqlite's SQLiteConnection under a short name.
package sqldriver

typealias SqlConnection = androidx.sqlite.SQLiteConnection
