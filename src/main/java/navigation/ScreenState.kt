package navigation

typealias ScreenState = app.navigation.ReportScreen
