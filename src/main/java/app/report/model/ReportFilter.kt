package app.report.model

class ReportFilter
