package world.respect.shared.navigation

/** The ReportTemplateList route. */
object ReportTemplateList
