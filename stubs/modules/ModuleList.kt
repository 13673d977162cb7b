// Stands in for Koin's Module.
package modules

typealias ModuleList = org.koin.core.module.Module
