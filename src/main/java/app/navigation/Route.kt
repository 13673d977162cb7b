package app.navigation

/** A destination of the app's navigation graph. */
interface Route
