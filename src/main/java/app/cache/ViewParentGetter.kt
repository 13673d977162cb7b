/*
 * Wraps ViewParent.getParent as a one-argument function reference; the shared GET_PARENT instance
 * casts its argument to ViewParent and returns that parent, failing on any other argument.
 */
package app.cache

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewParentGetter(arity: Int, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    companion object {
        @JvmField
        val GET_PARENT = ViewParentGetter(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0)
    }

    override fun invoke(obj: Any?): Any? {
        return (obj as ViewParent).getParent()
    }
}
