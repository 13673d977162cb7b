package app.dropdown

import lambdas.ComposeLambda

/** Shows the paged item at an index through [itemContent]. */
class PagedItemContent(val kind: Int, val itemContent: ComposeLambda, val items: n2.b_2<*>) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        itemContent.h(scope, items[index as Int], composer, 0)
    }
}
