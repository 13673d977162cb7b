package app.accounts

/** The navigation options of a command: kind 23 of [SwitchLambda]. */
typealias CommandAction = SwitchLambda
