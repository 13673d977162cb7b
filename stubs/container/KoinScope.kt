// Stand-in for koin-core's Koin, the container that holds the instance registry.
package container

typealias KoinScope = org.koin.core.Koin
