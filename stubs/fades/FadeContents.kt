// Stands in for compose-animation's Crossfade content: DEFAULT shows the state it is given.
package fades

import lambdas.ComposeLambda

object FadeContents {
    @JvmField val DEFAULT = ComposeLambda(0, { state: Any?, c: Any?, _: Any? -> (c as runtime.Composer).show("Text", state.toString()) }, false)
}
