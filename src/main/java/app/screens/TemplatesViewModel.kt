/*
 * Exposes the reports package's TemplatesViewModel under the screens package.
 */
package app.screens

typealias TemplatesViewModel = app.reports.TemplatesViewModel
