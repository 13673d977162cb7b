// Stands in for coil's NullRequestData under its short name.
package q3

typealias m_2 = coil3.request.NullRequestData
