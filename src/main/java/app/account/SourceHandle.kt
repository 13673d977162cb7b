/*
 * In app.account, a source handle is dataload's SchoolRef type.
 */
package app.account

typealias SourceHandle = dataload.SchoolRef
