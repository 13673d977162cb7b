// Stands in for koin-android's ActivityScopeArchetype: the archetype of every activity scope.
package activityscope

import android.app.Activity
import org.koin.core.qualifier.TypeQualifier

object ActivityScopes {
    val archetype = TypeQualifier(Activity::class)
}
