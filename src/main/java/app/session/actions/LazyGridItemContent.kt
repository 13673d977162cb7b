package app.session.actions

import runtime.Composer


/** A grid item's content: a click hands the item to [primaryAction], its action button to [secondaryAction]. */
class LazyGridItemContent(val items: List<*>, val primaryAction: (Any?) -> Any?, val secondaryAction: (Any?) -> Any?, val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val item = items[index as Int]
        (composer as Composer).show("Text", item.toString(), { primaryAction(item) }) {
            composer.show("Button", "Action", { secondaryAction(item) })
        }
    }
}
