// Stands in for koin-core's TypeQualifier under the name the merged code uses.
package qualifiers

typealias TypeQualifier = org.koin.core.qualifier.TypeQualifier
