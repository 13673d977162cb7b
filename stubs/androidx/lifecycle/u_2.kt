// Stands in for androidx.lifecycle's LifecycleOwner under its short name.
package androidx.lifecycle

typealias u_2 = LifecycleOwner
