package screens;

import world.respect.shared.navigation.EnterLink;

/** The name ProviderFactory gives the EnterLink route. */
public final class HomeScreen {
    public static final EnterLink INSTANCE = EnterLink.INSTANCE;
}
