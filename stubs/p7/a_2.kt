// Stands in for koin-compose's currentKoinScope(): the started Koin, got from by (qualifier, class, parameters).
package p7

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import runtime.Composer
import kotlin.reflect.KClass

object a_2 {
    class Ref(@JvmField val koin: Koin) {
        @Suppress("UNCHECKED_CAST")
        fun a(qualifier: Any?, clazz: KClass<*>, parameters: Any?): Any = koin.get(clazz, null, parameters as ParametersDefinition?)
    }

    @JvmStatic fun a(c: Composer): Ref = Ref(GlobalContext.get())
}
