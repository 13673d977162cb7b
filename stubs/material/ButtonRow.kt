// Stands in for material3's dialog button row: the label, then the action's button.
package material

import functions.Action2

class ButtonRow(val action: Action2, val label: lambdas.ComposeLambda, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as runtime.Composer
        composer.show("ButtonRow") { composer.content(label); action(composer, 0) }
        return Unit
    }
}
