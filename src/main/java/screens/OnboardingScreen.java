package screens;

import world.respect.shared.navigation.RespectAppList;

/** The name ProviderFactory gives the RespectAppList route. */
public final class OnboardingScreen {
    public static final RespectAppList INSTANCE = RespectAppList.INSTANCE;
}
