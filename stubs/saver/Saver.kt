// Stands in for runtime-saveable's Saver(save, restore): how a value is saved to and restored from saveable data.
package saver

class Saver(val flags: Int, private val save: (Any?, Any?) -> Any?, private val restore: (Any?) -> Any?) {
    /** SaverScope.save: the saveable form of value, made in scope. */
    fun apply(scope: Any?, value: Any?): Any? = save(scope, value)

    fun restore(value: Any?): Any? = restore.invoke(value)
}
