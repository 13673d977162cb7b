package app.datasource

/** Which classes a list holds. */
data class ClassFilter(val common: CommonFilter = CommonFilter())
