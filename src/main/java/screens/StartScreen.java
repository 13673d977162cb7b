package screens;

import world.respect.shared.navigation.HowPasskeyWorks;

/** The name ProviderFactory gives the HowPasskeyWorks route. */
public final class StartScreen {
    public static final HowPasskeyWorks INSTANCE = HowPasskeyWorks.INSTANCE;
}
