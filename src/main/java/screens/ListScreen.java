package screens;

import world.respect.shared.navigation.GetStartedScreen;

/** The name ProviderFactory gives the GetStartedScreen route. */
public final class ListScreen {
    public static final GetStartedScreen INSTANCE = GetStartedScreen.INSTANCE;
}
