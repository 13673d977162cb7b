package app.ui

/** The nav graph builder and image transform of the app's composables. */
typealias UiLambdas = SwitchLambda
