package course

/** The lesson a teacher gives. */
class LessonInfo
