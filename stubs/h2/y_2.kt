// Stands in for navigation's NavGraphBuilder: keeps each route class with its content.
package h2

import kotlin.reflect.KClass

class y_2(@JvmField val navController: A_2) {
    @JvmField val destinations = LinkedHashMap<KClass<*>, Any?>()
}
