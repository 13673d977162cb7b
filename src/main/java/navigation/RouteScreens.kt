package navigation

// The app's routes that the nav graph registers; login and settings are app.navigation.LoginScreen and routes.SettingsScreen.
object SecondScreen
object ThirdScreen
object FourthScreen
object FifthScreen
object SixthScreen
object SeventhScreen
object EighthScreen
object NinthScreen
object TenthScreen
object EleventhScreen
object TwelfthScreen
object ThirteenthScreen
typealias FourteenthScreen = routes.SettingsScreen
object FifteenthScreen
object SixteenthScreen
object SeventeenthScreen
object EighteenthScreen
object NineteenthScreen
object TwentiethScreen
object TwentyFirstScreen
object TwentySecondScreen
object TwentyThirdScreen
object TwentyFourthScreen
object TwentyFifthScreen
object TwentySixthScreen
object TwentySeventhScreen
object TwentyEighthScreen
object TwentyNinthScreen
object ThirtiethScreen
object ThirtyFirstScreen
object ThirtySecondScreen
object ThirtyThirdScreen
object ThirtyFourthScreen
object ThirtyFifthScreen
object ThirtySixthScreen
