/*
 * Holds a teacher's lesson info, which may be null.
 */
package people

import course.LessonInfo

class Teacher(val lesson: LessonInfo?)
