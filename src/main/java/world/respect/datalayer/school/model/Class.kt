/*
 * Lets datalayer code refer to app.model.ClassModel as Class.
 */
package world.respect.datalayer.school.model

typealias Class = app.model.ClassModel
