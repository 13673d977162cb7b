package app.school

/** Koin scope type of one school, id "s:<school url>"; account scopes on that school link to it. */
class SchoolScope
