package app.school.local

import android.content.Context
import kotlin.reflect.KClass

/** Preferences of one account scope, keyed by its scope id. */
class ScopedPreferencesStore(val context: Context, val scopeId: String, val type: KClass<*>)
