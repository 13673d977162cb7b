// Stands in for material3's dialog button row: the label, then the action's button.
package material


class ButtonRow(val action: (Any?, Any?) -> Any?, val label: lambdas.ComposeLambda, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as runtime.Composer
        composer.show("ButtonRow") { composer.content(label); action(composer, 0) }
        return Unit
    }
}
