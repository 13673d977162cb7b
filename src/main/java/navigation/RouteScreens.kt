package navigation

// The app's routes that the nav graph registers; login and settings are app.navigation.LoginScreen and routes.SettingsScreen.
// The numbers follow the nav graph order: first the routes the app navigates to, then ProviderFactory's route objects
// in name order; the view model and screen numbers (Sixth, Tenth, Fifteenth to Seventeenth) and the last one are objects.
typealias SecondScreen = app.navigation.HomeRoute
typealias ThirdScreen = app.navigation.SignupRoute
typealias FourthScreen = app.navigation.EditProfileRoute
typealias FifthScreen = app.navigation.PendingApprovalRoute
object SixthScreen
typealias SeventhScreen = app.navigation.BillingScreen
typealias EighthScreen = EditRoute
typealias NinthScreen = EntryDetailRoute
object TenthScreen
typealias EleventhScreen = CatalogRoute
typealias TwelfthScreen = CreateAccountRoute
typealias ThirteenthScreen = ScanRoute
typealias FourteenthScreen = routes.SettingsScreen
object FifteenthScreen
object SixteenthScreen
object SeventeenthScreen
typealias EighteenthScreen = ContinueRoute
typealias NineteenthScreen = ResetLinkRoute
typealias TwentiethScreen = SchoolRoute
typealias TwentyFirstScreen = ga.ContactsScreen
typealias TwentySecondScreen = world.respect.shared.navigation.AccountList
typealias TwentyThirdScreen = world.respect.shared.navigation.Acknowledgement
typealias TwentyFourthScreen = world.respect.shared.navigation.Assignment
typealias TwentyFifthScreen = world.respect.shared.navigation.ClazzList
typealias TwentySixthScreen = world.respect.shared.navigation.EnterLink
typealias TwentySeventhScreen = world.respect.shared.navigation.GetStartedScreen
typealias TwentyEighthScreen = world.respect.shared.navigation.HowPasskeyWorks
typealias TwentyNinthScreen = world.respect.shared.navigation.IndicatorList
typealias ThirtiethScreen = world.respect.shared.navigation.OtherOption
typealias ThirtyFirstScreen = world.respect.shared.navigation.PersonList
typealias ThirtySecondScreen = world.respect.shared.navigation.Report
typealias ThirtyThirdScreen = world.respect.shared.navigation.ReportTemplateList
typealias ThirtyFourthScreen = world.respect.shared.navigation.RespectAppLauncher
typealias ThirtyFifthScreen = world.respect.shared.navigation.RespectAppList
object ThirtySixthScreen
