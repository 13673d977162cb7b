package app.ui.blocks

/** A composable block with a scope: (scope, composer, changed). */
typealias ContentBlock = (Any?, Any?, Any?) -> Any?
