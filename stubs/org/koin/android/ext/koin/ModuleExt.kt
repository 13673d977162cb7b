// Stands in for koin-android's Scope.androidContext(): the Android Context declared in Koin.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.core.scope.Scope

fun Scope.androidContext(): Context = get()
