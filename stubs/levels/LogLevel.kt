// Stands in for Koin's log Level.
package levels

typealias LogLevel = org.koin.core.logger.Level
