package app.accounts

/** Type key of the per-account school preferences. */
class SchoolPreferences
