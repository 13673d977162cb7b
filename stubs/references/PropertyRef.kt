// Stands in for kotlin.jvm.internal.PropertyReference0Impl: reads a bound property by its getter.
package references

class PropertyRef(flags: Int, arity: Int, owner: Class<*>, private val receiver: Any, val name: String, signature: String) : () -> Any? {
    override fun invoke(): Any? = receiver.javaClass.methods.first { it.name == "get" + name.replaceFirstChar { c -> c.uppercase() } && it.parameterCount == 0 }.invoke(receiver)
}
