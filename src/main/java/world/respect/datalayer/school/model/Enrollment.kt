/*
 * Lets datalayer code refer to app.model.Enrollment as Enrollment.
 */
package world.respect.datalayer.school.model

typealias Enrollment = app.model.Enrollment
