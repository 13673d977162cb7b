package app.saveable

/** How a rememberSaveable value is saved: a Saver. */
typealias StateType = saver.Saver
