// Stands in for kotlinx.serialization's SealedClassSerializer (its base class and class annotations).
package K6

import kotlin.reflect.KClass

class f_2(val baseClass: KClass<*>, val annotations: List<Annotation>)
